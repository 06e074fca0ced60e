/*
 * Mutable holder for the settings of one scan: save format, state, the id of an original, a
 * password, an output path, the scanned image stream, and two flags on keeping or replacing
 * originals. Values go in through setters, and only the state and the password have getters here.
 * Nothing is validated, so unset fields keep the Java defaults of null, 0 and false.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;

public class ScanInfo
{
    private SaveFormat saveFormat;
    private String state;
    /**
     * Stays 0 until setOriginalId is called, because long fields default to zero.
     */
    private long originalId;
    private String password;
    private String outputPath;
    private ScannedImageStream scannedImageStream;
    private boolean keepOriginals;
    private boolean replaceOriginalDocument;


    public void setReplaceOriginalDocument(boolean replaceOriginalDocument)
    {
        this.replaceOriginalDocument = replaceOriginalDocument;
    }

    public void setSaveFormat(SaveFormat saveFormat)
    {
        this.saveFormat = saveFormat;
    }

    public String getState()
    {
        return state;
    }

    public void setState(String state)
    {
        this.state = state;
    }

    public void setOriginalId(long originalId)
    {
        this.originalId = originalId;
    }

    public String getPassword()
    {
        return password;
    }

    public void setPassword(String password)
    {
        this.password = password;
    }

    public void setOutputPath(String outputPath)
    {
        this.outputPath = outputPath;
    }

    public void setScannedImageStream(ScannedImageStream scannedImageStream)
    {
        this.scannedImageStream = scannedImageStream;
    }

    public void setKeepOriginals(boolean keepOriginals)
    {
        this.keepOriginals = keepOriginals;
    }

}
