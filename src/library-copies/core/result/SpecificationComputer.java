/*
 * Base type for check results: getValue yields the checked value and ensure chains a further
 * check. It also has a static parser that turns a version string into a Version, or null when the
 * string does not fit.
 */
package core.result;

import compose.ComposableSelector;

import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import util.StringUtils;

public abstract class SpecificationComputer {
    public static final VerificationMode logLevel = VerificationMode.QUIET;
    
    public abstract Object getValue();
    public abstract SpecificationComputer ensure(String message, ComposableSelector predicate);

    // Parses "major.minor.patch[-preRelease]"; null when blank or malformed.
    public static Version parseVersion(String version) {
        if (version == null || StringUtils.isBlank(version)) {
            return null;
        }
        // matches() needs the whole string to fit, and all three numeric parts are required:
        // "1.2.3-beta" gives 1, 2, 3 and "beta", while "1.2" or " 1.2.3" return null.
        Pattern pattern = Pattern.compile("(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?");
        Matcher matcher = pattern.matcher(version);
        if (!matcher.matches()) {
            return null;
        }
        String majorStr = matcher.group(1);
        if (majorStr == null) {
            return null;
        }
        // A numeric part with more digits than an int can hold makes Integer.parseInt throw
        // NumberFormatException instead of returning null.
        int major = Integer.parseInt(majorStr);
        
        String minorStr = matcher.group(2);
        if (minorStr == null) {
            return null;
        }
        int minor = Integer.parseInt(minorStr);
        
        String patchStr = matcher.group(3);
        if (patchStr == null) {
            return null;
        }
        int patch = Integer.parseInt(patchStr);
        
        // With no suffix, the pre-release is the empty string, never null. So "1.2.3" gives 1, 2,
        // 3 and "".
        String preRelease = matcher.group(4) != null ? matcher.group(4) : "";
        return new Version(major, minor, patch, Objects.requireNonNull(preRelease));
    }
    
}
