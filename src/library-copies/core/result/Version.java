/*
 * Version with numeric major, minor and patch parts plus a pre-release suffix, all fixed at
 * construction. Ordering compares the BigInteger values read from each instance's
 * sortKey$delegate. Equality and hashing use only the three numbers.
 */
package core.result;

import java.math.BigInteger;

import q3.n;

import util.StringUtils;

public final class Version implements Comparable<Version> {
    public final int major;
    public final int minor;
    public final int patch;
    public final String preRelease;
    public final n sortKey$delegate;
    
    public Version(int major, int minor, int patch, String preRelease) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
        this.preRelease = preRelease;
        this.sortKey$delegate = new n(new lambdas.SortKeyInitializer(this, 22));
    }
    
    // Ordered by the lazily computed numeric sort key.
    @Override
    public int compareTo(Version other) {
        // Each side reads its own sortKey$delegate, which the constructor built around that same
        // instance.
        BigInteger sortKey = (BigInteger) this.sortKey$delegate.getValue();
        return sortKey.compareTo((BigInteger) other.sortKey$delegate.getValue());
    }
    
    @Override
    public boolean equals(Object other) {
        // The pre-release is not compared, so 1.2.3-beta equals 1.2.3 and both have the same hash.
        return !(other instanceof Version) ? false : major == ((Version) other).major && minor == ((Version) other).minor && patch == ((Version) other).patch;
    }
    
    @Override
    public int hashCode() {
        // Folds the three numbers with multiplier 31. For 1.2.3: 31*(31*(527+1)+2)+3 = 507473.
        return (((31 * ((31 * (527 + major)) + minor)) + patch));
    }
    
    @Override
    public String toString() {
        // A blank suffix prints nothing. So 1.2.3 with "" prints "1.2.3", and with "rc1" it prints
        // "1.2.3-rc1".
        String pre = StringUtils.isBlank(preRelease) ? "" : "-" + preRelease;
        return major + "." + minor + "." + patch + pre;
    }
    
    public static final Version INITIAL;

    static {
        new Version(0, 0, 0, "");
        // INITIAL is 0.1.0 with an empty pre-release.
        INITIAL = new Version(0, 1, 0, "");
        new Version(1, 0, 0, "");
    }
}
