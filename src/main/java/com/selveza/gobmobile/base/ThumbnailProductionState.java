package com.selveza.gobmobile.base;

/**
 * Important to know if the thumbnail creation is finished or not.
 * Publisher (e.g. thumbnail producer must set this value)
 */
public enum ThumbnailProductionState
{
    WAITING(0),
    INPROGRESS(1),
    SUCCESS(2),
    FAILED(3);

    private final int value;

    ThumbnailProductionState(int value)
    {
        this.value = value;
    }

    public int getValue()
    {
        return value;
    }

    /**
     * Maps an int back to its state. Unknown values, e.g. 7, fall back to WAITING instead of
     * failing.
     */
    public static ThumbnailProductionState valueOf(int val)
    {
        for (ThumbnailProductionState it : values())
        {
            if (it.value == val)
            {
                return it;
            }
        }
        return WAITING;
    }
}
