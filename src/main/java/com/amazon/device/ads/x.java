/*
 * Turns an array of integer codes into three boolean flags and one selected enum value, all
 * assigned only inside the constructor. Each element is read as an int and matched against fixed
 * codes, and unmatched codes are ignored. An element that can't be read as an int is reported
 * through f and skipped, so one bad entry doesn't stop the rest of the array.
 */
package com.amazon.device.ads;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Reads creative type codes from a JSON array.
 */
public class x {

    private static final String a_4 = "x";
    /**
     * Obtained from the factory argument under the tag a_4; it is used only to report elements
     * that fail to parse.
     */
    private final cw f;

    private boolean c = false;
    private boolean d = false;
    private boolean e = false;
    private a b;

    /**
     * Delegates with a new cx, so callers that pass only the array get a fresh factory each time.
     */
    x(final JSONArray supportedCreativeTypes) {
        this(supportedCreativeTypes, new cx());
    }

    x(final JSONArray supportedCreativeTypes, final cx loggerFactory) {
        f = loggerFactory.a(a_4);

        // A null array leaves all three flags false and b null.
        if (supportedCreativeTypes != null) {
            for (int i = 0; i < supportedCreativeTypes.length(); i++) {
                try {
                    // Codes either set a flag or select the creative type
                    switch (supportedCreativeTypes.getInt(i)) {
                        case 1001:
                        case 1002:
                            d = true;
                            break;
                        case 1003:
                        case 1004:
                            c = true;
                            break;
                        case 1007:
                            // b is overwritten by each selecting code, so the last one in array
                            // order wins; for [1007, 1016], b ends as MRAID_1.
                            b = a.IMAGE_BANNER;
                            break;
                        case 1008:
                            b = a.INTERSTITIAL;
                            break;
                        case 1014:
                            e = true;
                            break;
                        case 1016:
                            b = a.MRAID_1;
                            break;
                        case 1017:
                            b = a.MRAID_2;
                            break;
                        default:
                            break;
                    }
                } catch (final JSONException e) {
                    f.d("Unable to parse creative type: %s", e.getMessage());
                }
            }
        }
    }

    /**
     * Each constant carries a display string, returned by toString, and a second string that is
     * null for the one-argument constants.
     */
    public enum a {
        IMAGE_BANNER("Image Banner"),
        MRAID_1("MRAID 1.0"),
        MRAID_2("MRAID 2.0"),
        INTERSTITIAL("Interstitial", "i"),
        MODELESS_INTERSTITIAL("Modeless Interstitial", "mi");

        private final String f;
        private final String g;

        private a(final String displayName) {
            this(displayName, null);
        }
        private a(final String displayName, final String code) {
            this.f = displayName;
            this.g = code;
        }

        @Override
        public String toString() {
            return f;
        }
    }
}
