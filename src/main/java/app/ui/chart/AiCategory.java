/*
 * Immutable value holding a name, a label and an emoji, compared and hashed on all three strings,
 * so two instances with equal strings act as the same map key.
 */
package app.ui.chart;

public final class AiCategory {
    public final String name;
    public final String label;
    public final String emoji;

    public AiCategory(String name, String label, String emoji) {
        this.name = name;
        this.label = label;
        this.emoji = emoji;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AiCategory)) {
            return false;
        }
        AiCategory other = (AiCategory) obj;
        return this.name.equals(other.name) && this.label.equals(other.label) && this.emoji.equals(other.emoji);
    }

    public final int hashCode() {
        // A null field throws here and in equals. With field hashes name 1, label 2 and emoji 3,
        // the result is 3 + (2 + 1*31)*31 = 1026.
        return this.emoji.hashCode() + (this.label.hashCode() + this.name.hashCode() * 31) * 31;
    }

    public final String toString() {
        return "AiCategory(name=" + this.name + ", label=" + this.label + ", emoji=" + this.emoji + ")";
    }
}
