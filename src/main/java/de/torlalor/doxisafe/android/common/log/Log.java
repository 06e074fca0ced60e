package de.torlalor.doxisafe.android.common.log;

/**
 * Logs application events and errors.
 */
public final class Log {

    /**
     * Stays null until setHandler is called, and every method below does nothing while it is null.
     */
    private static Loggable instance;

    /**
     * Sets the global Log handler.
     *
     * @param logger The Log handler configured for this application.
     */
    public static synchronized void setHandler(final Loggable logger) {
        // The first non-null handler wins and later calls are ignored. A null argument leaves it
        // unset, so a later call can still set it.
        if (instance == null) {
            instance = logger;
        }
    }

    /**
     * Logs an 'error' event.
     *
     * @param tag       Tag.
     * @param message   Message.
     * @param throWable Exception.
     */
    public static void e(final String tag, final String message, final Throwable throWable) {
        // Logging is forwarded to the handler unchanged; with no handler the call is silently
        // dropped.
        if (instance != null) {
            instance.e(tag, message, throWable);
        }
    }

    /**
     * Logs an 'error' event.
     *
     * @param tag       Tag.
     * @param throWable Exception.
     */
    public static void e(final String tag, final Throwable throWable) {
        if (instance != null) {
            // With a null throwable the message is empty. A throwable without a message passes a
            // null message on.
            String message = "";
            if (throWable != null) {
                message = throWable.getMessage();
            }
            instance.e(tag, message, throWable);
        }
    }

    /**
     * Logs an 'error' event.
     *
     * @param tag     Tag.
     * @param message Message.
     */
    public static void e(final String tag, final String message) {
        if (instance != null) {
            instance.e(tag, message);
        }
    }

    /**
     * Logs a 'warning' event.
     *
     * @param tag       Tag.
     * @param message   Message.
     * @param throWable Exception.
     */
    public static void w(final String tag, final String message, final Throwable throWable) {
        if (instance != null) {
            instance.w(tag, message, throWable);
        }
    }

    /**
     * Logs a 'warning' event.
     *
     * @param tag     Tag.
     * @param message Message.
     */
    public static void w(final String tag, final String message) {
        if (instance != null) {
            instance.w(tag, message);
        }
    }

    /**
     * Logs a 'warning' event.
     *
     * @param tag       Tag.
     * @param throWable Exception.
     */
    public static void w(final String tag, final Throwable throWable) {
        // Unlike e(tag, throwable), this passes the throwable to the handler without deriving a
        // message.
        if (instance != null) {
            instance.w(tag, throWable);
        }
    }

    /**
     * Logs an 'informative' event.
     *
     * @param tag       Tag.
     * @param message   Message.
     * @param throWable Exception.
     */
    public static void i(final String tag, final String message, final Throwable throWable) {
        if (instance != null) {
            instance.i(tag, message, throWable);
        }
    }

    /**
     * Logs an 'informative' event.
     *
     * @param tag     Tag.
     * @param message Message.
     */
    public static void i(final String tag, final String message) {
        if (instance != null) {
            instance.i(tag, message);
        }
    }

    /**
     * Logs a 'debug' event.
     *
     * @param tag       Tag.
     * @param message   Message.
     * @param throWable Exception.
     */
    public static void d(final String tag, final String message, final Throwable throWable) {
        if (instance != null) {
            instance.d(tag, message, throWable);
        }
    }

    /**
     * Logs a 'debug' event.
     *
     * @param tag     Tag.
     * @param message Message.
     */
    public static void d(final String tag, final String message) {
        if (instance != null) {
            instance.d(tag, message);
        }
    }

    /**
     * Logs a 'verbose' event.
     *
     * @param tag       Tag.
     * @param message   Message.
     * @param throWable Exception.
     */
    public static void v(final String tag, final String message, final Throwable throWable) {
        if (instance != null) {
            instance.v(tag, message, throWable);
        }
    }

    /**
     * Logs a 'verbose' event.
     *
     * @param tag     Tag.
     * @param message Message.
     */
    public static void v(final String tag, final String message) {
        if (instance != null) {
            instance.v(tag, message);
        }
    }

    /**
     * Remember a boolean variable with a certain key in the cache.
     *
     * @param key   The access key for the boolean.
     * @param value The boolean value.
     */
    public static void setBool(final String key, final boolean value) {
        // The cache setters are also no-ops until a handler is set, so values stored earlier are
        // lost.
        if (instance != null) {
            instance.setBool(key, value);
        }
    }

    /**
     * Remember a double variable with a certain key in the cache.
     *
     * @param key   The access key for the double.
     * @param value The double value.
     */
    public static void setDouble(final String key, final double value) {
        if (instance != null) {
            instance.setDouble(key, value);
        }
    }

    /**
     * Remember a float variable with a certain key in the cache.
     *
     * @param key   The access key for the float.
     * @param value The float value.
     */
    public static void setFloat(final String key, final float value) {
        if (instance != null) {
            instance.setFloat(key, value);
        }
    }

    /**
     * Remember an integer variable with a certain key in the cache.
     *
     * @param key   The access key for the integer.
     * @param value The int value.
     */
    public static void setInt(final String key, final int value) {
        if (instance != null) {
            instance.setInt(key, value);
        }
    }

    /**
     * Remember a long variable with a certain key in the cache.
     *
     * @param key   The access key for the long.
     * @param value The long value.
     */
    public static void setLong(final String key, final long value) {
        if (instance != null) {
            instance.setLong(key, value);
        }
    }

    /**
     * Remember a String variable with a certain key in the cache.
     *
     * @param key   The access key for the String.
     * @param value The String value.
     */
    public static void setString(final String key, final String value) {
        if (instance != null) {
            instance.setString(key, value);
        }
    }
}
