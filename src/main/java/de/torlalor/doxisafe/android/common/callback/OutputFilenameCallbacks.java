package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides callbacks for file name of a document.
 * 
 */
public interface OutputFilenameCallbacks {

    /**
     * Returns the name of the file which is represented by the fragment.
     * 
     * @return the name of the file which is represented by the fragment
     */
    String getOutputFileName();

    /**
     * Changes the name of the file which is represented by the fragment.
     * 
     * @param childFragmentId
     *            ID of the fragment which name will be changed
     */
    void changeOutputFilename(int childFragmentId);

    /**
     * Changes the name of the file which is represented by the fragment.
     * 
     * @param newName
     *            the new name of the file
     * @param childFragmentId
     *            ID of the fragment which name will be changed
     */
    void changeOutputFilename(String newName, int childFragmentId);

}
