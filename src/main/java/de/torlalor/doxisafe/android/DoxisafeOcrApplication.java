/*
 * Subclass whose self() returns the shared static instance cast to this type; onCreate reassigns
 * it.
 */
package de.torlalor.doxisafe.android;

public class DoxisafeOcrApplication extends ContextProvidingApplication {
    @Override
    public void onCreate()
    {
        super.onCreate();
        self = this;
    }

    protected static DoxisafeOcrApplication self()
    {
        return (DoxisafeOcrApplication)self;
    }
}
