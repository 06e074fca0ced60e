/*
 * Declares method signatures only: an implementing handler decides where tagged messages, their
 * optional throwables and typed values go. Each message overload has a tag and message form and
 * one that also takes a Throwable.
 */
package de.torlalor.doxisafe.android.common.log;

/**
 * A log handler for {@link Log}: log levels, and key/value pairs kept with the log.
 */
public interface Loggable {
    void e(String tag, String message, Throwable tr);

    void e(String tag, String message);

    void w(String tag, String message, Throwable tr);

    /**
     * Unlike the others, this overload takes a Throwable without a message.
     */
    void w(String tag, Throwable tr);

    void w(String tag, String message);

    void i(String tag, String message, Throwable tr);

    void i(String tag, String message);

    void d(String tag, String message, Throwable tr);

    void d(String tag, String message);

    void v(String tag, String message, Throwable tr);

    void v(String tag, String message);

    void setBool(String key, boolean value);

    void setDouble(String key, double value);

    void setFloat(String key, float value);

    void setInt(String key, int value);

    void setLong(String key, long value);

    void setString(String key, String value);
}
