/*
 * Holds one shared integer constant, assigned zero when the class first initializes.
 */
package app.location;

import java.util.Date;

public abstract class AppConstants {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        new Date();
    }

}
