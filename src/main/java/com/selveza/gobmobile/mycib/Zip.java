/*
 * Extracts every entry of a zip file into a destination directory, creating directories as needed
 * and refusing any entry whose resolved path falls outside that directory.
 */
package com.selveza.gobmobile.mycib;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

class Zip {
  public static void unzip(File sourceZipFile, File destinationDir) throws IOException {
    ZipInputStream zipIn = new ZipInputStream(
      new BufferedInputStream(new FileInputStream(sourceZipFile)));
    try {
      ZipEntry entry;
      byte[] buffer = new byte[8192];
      String destinationPath = destinationDir.getCanonicalPath();
      while ((entry = zipIn.getNextEntry()) != null) {
        File resultFile = new File(destinationDir, entry.getName());
        // reject entries that would be written outside the destination directory
        String resultPath = resultFile.getCanonicalPath();
        // Example: with destination /d, entry sub/a.txt resolves to /d/sub/a.txt and passes, while
        // ../x resolves to /x and throws; appending the separator stops a sibling such as /d2 from
        // matching the prefix /d.
        if (!resultPath.equals(destinationPath)
          && !resultPath.startsWith(destinationPath + File.separator)) {
          throw new IOException("Entry is outside of the target directory: " + entry.getName());
        }
        // Parent directories are created even when the archive lists no directory entry for them.
        File resultDir = entry.isDirectory() ? resultFile : resultFile.getParentFile();
        if (!resultDir.isDirectory() && !resultDir.mkdirs()) {
          throw new FileNotFoundException("Failed to ensure directory: " + resultDir.getAbsolutePath());
        }
        if (entry.isDirectory()) {
          continue;
        }
        FileOutputStream fileOut = new FileOutputStream(resultFile);
        try {
          int size;
          // read returns -1 at the end of the current entry, not of the whole archive.
          while ((size = zipIn.read(buffer)) != -1) {
            fileOut.write(buffer, 0, size);
          }
        } finally {
          fileOut.close();
        }
      }
    } finally {
      zipIn.close();
    }
  }
}
