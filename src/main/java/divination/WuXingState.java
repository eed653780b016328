/*
 * Immutable value pairing an element name with a state label, compared and hashed by both fields.
 */
package divination;

public final class WuXingState {
    public final String state;
    public final String wuXing;

    public WuXingState(String wuXing, String state) {
        this.wuXing = wuXing;
        this.state = state;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof WuXingState) {
                WuXingState wuXingState = (WuXingState) obj;
                // Both fields must be non-null, since equals and hashCode call methods on them
                // directly.
                return this.wuXing.equals(wuXingState.wuXing) && this.state.equals(wuXingState.state);
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Combines as 31 × wuXing hash + state hash, so objects that are equal under equals hash
        // alike.
        return this.state.hashCode() + (this.wuXing.hashCode() * 31);
    }

    public final String toString() {
        return "WuXingState(wuXing=" + this.wuXing + ", state=" + this.state + ")";
    }
}
