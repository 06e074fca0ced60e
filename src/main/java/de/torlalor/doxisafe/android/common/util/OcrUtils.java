/*
 * Manages OCR language data in the app's cache directory: Tesseract language files and, per
 * language, a Hunspell dictionary and affix pair plus a stopword list. Asset folders are copied
 * into the cache on demand without overwriting existing files, and the resulting paths feed
 * isDownloaded, delete, size and dictionary lookups. Languages matching the zh, jp, fr and it
 * resources need only the Tesseract file and are excluded from word recognition, while every other
 * language also needs the three Hunspell files. Resources are read through the application-wide
 * context from ContextProvidingApplication.
 */
package de.torlalor.doxisafe.android.common.util;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.ocr.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

import org.apache.commons.io.FilenameUtils;

public abstract class OcrUtils {
  public static final String LOG_TAG = OcrUtils.class.getSimpleName();

  /**
   * Slot indices into the two-element arrays built in getDictionariesProperty: slot 0 holds a
   * dictionary base name, slot 1 a stopword base name.
   */
  private static final int HUNSPELL_FILE_NAME = 0;
  private static final int STOPWORD_FILE_NAME = 1;

  /**
   * Creates the directory on demand; if creation fails only a log line records it, and the path is
   * returned anyway.
   */
  public static File getTessDataDirectory() {
    Context context = ContextProvidingApplication.context();
    File tesseractTessData =
        new File(
            DirectoryUtils.getCacheDirectory(context),
            context.getString(R.string.tesseract_tessdata_directory));

    if (!tesseractTessData.exists() && !tesseractTessData.mkdirs()) {
      Log.e(LOG_TAG, "Tesseract folders for dictionaries for OCR were not created.");
    }

    return tesseractTessData;
  }

  public static File getHunspellDataDirectory() {
    Context context = ContextProvidingApplication.context();
    File hunspellData =
        new File(
            DirectoryUtils.getCacheDirectory(context),
            context.getString(R.string.hunspell_tessdata_directory));

    if (!hunspellData.exists() && !hunspellData.mkdirs()) {
      Log.e(LOG_TAG, "Hunspell folders for dictionaries for OCR were not created.");
    }

    return hunspellData;
  }

  /**
   * Ensures the directory exists, then copies the asset folder of the same name into the cache;
   * files already present are kept, so only missing ones are copied.
   */
  public static String getTesseractData() {
    Context context = ContextProvidingApplication.context();
    File tesseractTessDataDirectory = getTessDataDirectory();

    String folder = context.getString(R.string.tesseract_tessdata_directory);
    copyFolderFromAssets2Cache(DirectoryUtils.getCacheDirectory(context), folder);

    return tesseractTessDataDirectory.getAbsolutePath();
  }

  /**
   * The directory is not created here up front; copyFolderFromAssets2Cache creates it when the
   * asset folder has entries.
   */
  public static String getHunspellData() {
    Context context = ContextProvidingApplication.context();
    String folder = context.getString(R.string.hunspell_tessdata_directory);
    String cacheDirectory = DirectoryUtils.getCacheDirectory(context);
    File hunspellTessData = new File(cacheDirectory, folder);
    copyFolderFromAssets2Cache(cacheDirectory, folder);
    return hunspellTessData.getAbsolutePath();
  }

  public static String getOcrLicenseCompany() {
    return ContextProvidingApplication.context().getString(R.string.cibOcrLicenseCompany);
  }

  public static String getOcrLicenseKey() {
    return ContextProvidingApplication.context().getString(R.string.cibOcrLicenseKey);
  }

  /**
   * The Tesseract path is the tessdata directory, the language name and the configured extension,
   * the same rule that get and delete use.
   */
  public static boolean isDownloaded(String language) {
    String fileName =
        getTessDataDirectory().getAbsoluteFile()
            + File.separator
            + language
            + ContextProvidingApplication.context().getString(R.string.tesseract_tessdata_extension);

    File tessdata = new File(fileName);
    // These four languages count as downloaded with the Tesseract file alone; all others also need
    // every Hunspell file, looked up by the lower-cased short code from OcrManager.
    if (language.equalsIgnoreCase(
            ContextProvidingApplication.context().getString(R.string.tesseract_language_zh))
        || language.equalsIgnoreCase(
            ContextProvidingApplication.context().getString(R.string.tesseract_language_jp))
        || language.equalsIgnoreCase(
            ContextProvidingApplication.context().getString(R.string.tesseract_language_fr))
        || language.equalsIgnoreCase(
            ContextProvidingApplication.context().getString(R.string.tesseract_language_it))) {
      return tessdata.exists();
    } else {
      return (tessdata.exists()
          && hunspellFilesExists(OcrManager.getLanguageShort(language).toLowerCase()));
    }
  }

  /**
   * Deletes quietly, so missing files raise no error, and then drops the language from
   * OcrManager's active recognition pattern via removeLanguageFromLanguagesPattern.
   */
  public static void delete(String language) {
    String fileName =
        getTessDataDirectory().getAbsoluteFile()
            + File.separator
            + language
            + ContextProvidingApplication.context().getString(R.string.tesseract_tessdata_extension);
    org.apache.commons.io.FileUtils.deleteQuietly(new File(fileName));

    List<File> hunspellFiles =
        OcrUtils.getHunspellFiles(OcrManager.getLanguageShort(language).toLowerCase());
    for (File hunspellFile : hunspellFiles) {
      org.apache.commons.io.FileUtils.deleteQuietly(hunspellFile);
    }

    OcrManager.changeRecognitionLanguage(
        removeLanguageFromLanguagesPattern(OcrManager.getRecognitionLanguage(), language));
  }

  /**
   * Builds three paths without checking that they exist, in the fixed order dictionary, affix,
   * stopwords. The dictionary base name comes from a string resource named
   * word_recognizer_dictionary_<code>_value, e.g. word_recognizer_dictionary_de_value for code de;
   * if no such resource exists, getString(0) throws. The stopword file is named after the code
   * itself.
   */
  public static List<File> getHunspellFiles(String languageCode) {
    Context context = ContextProvidingApplication.context();
    String absolutePath = getHunspellDataDirectory().getAbsolutePath();

    String dictionaryPath =
        absolutePath
            + File.separator
            + context.getString(
                context
                    .getResources()
                    .getIdentifier(
                        "word_recognizer_dictionary_" + languageCode + "_value",
                        "string", // NOI18N
                        context.getPackageName()));
    File hunspellDic =
        new File(
            dictionaryPath
                + ContextProvidingApplication.context()
                    .getString(R.string.hunspell_tessdata_dic_extension));
    File hunspellAff =
        new File(
            dictionaryPath
                + ContextProvidingApplication.context()
                    .getString(R.string.hunspell_tessdata_aff_extension));
    File stopwords =
        new File(
            absolutePath
                + File.separator
                + languageCode
                + ContextProvidingApplication.context().getString(R.string.stopwords_extension));
    // Double-brace initialisation: an anonymous ArrayList subclass filled in its instance
    // initialiser.
    return new ArrayList<File>() {
      {
        add(hunspellDic);
        add(hunspellAff);
        add(stopwords);
      }
    };
  }

  /**
   * File.length() is 0 for a missing file, so only files on disk add to the total.
   */
  public static long getHunspellFilesSize(String language) {

    long size = 0;
    List<File> hunspellFiles =
        OcrUtils.getHunspellFiles(OcrManager.getLanguageShort(language).toLowerCase());
    for (File hunspellFile : hunspellFiles) {
      size += hunspellFile.length();
    }
    return size;
  }

  /**
   * True only when all three files exist.
   */
  private static boolean hunspellFilesExists(String languageCode) {
    List<File> hunspellFiles = getHunspellFiles(languageCode);
    for (File hunspellFile : hunspellFiles) {
      if (!hunspellFile.exists()) {
        return false;
      }
    }
    return true;
  }

  /**
   * The dictionary file comes first in the list, so it is the match returned.
   */
  private static File getDicFile(String languageCode) {
    String dicExtension =
        ContextProvidingApplication.context().getString(R.string.hunspell_tessdata_dic_extension);
    List<File> hunspellFiles = getHunspellFiles(languageCode);
    for (File hunspellFile : hunspellFiles) {
      if (hunspellFile.getName().contains(dicExtension)) {
        return hunspellFile;
      }
    }
    return null;
  }

  /**
   * Same path rule as isDownloaded, against a caller-supplied directory; the file is neither
   * checked nor created.
   */
  public static File get(File tessdataDirectory, String language) {
    return new File(
        tessdataDirectory.getAbsoluteFile()
            + File.separator
            + language
            + ContextProvidingApplication.context().getString(R.string.tesseract_tessdata_extension));
  }

  public static String getOcrPreprocess() {
    return ContextProvidingApplication.context().getString(R.string.cibOcrPreprocess);
  }

  public static String getOcrRecognizeWithDeeper() {
    return ContextProvidingApplication.context().getString(R.string.cibOcrRecognizeWithDeeper);
  }

  public static String getOcrDeeperUrlProduction() {
    return ContextProvidingApplication.context().getString(R.string.cibOcrDeeperUrlProduction);
  }

  public static String getOcrDeeperProductionAuthentication() {
    return ContextProvidingApplication.context()
        .getString(R.string.cibOcrDeeperProductionAuthentication);
  }

  /**
   * Recurses through an asset path: AssetManager.list returns an empty array for a plain file,
   * which is then copied; otherwise it returns the directory's entries, whose cache folder is
   * created before descending. E.g. folder x holding a and b creates <extract>/x and then copies
   * x/a and x/b. A missing path or empty asset folder also goes to copyFile2cache, where opening
   * fails and only a log line results.
   */
  public static void copyFolderFromAssets2Cache(String extractDirectory, String folderName) {
    AssetManager assetManager = ContextProvidingApplication.context().getAssets();
    String assets[] = null;
    try {
      assets = assetManager.list(folderName);

      if (assets.length == 0) {
        copyFile2cache(extractDirectory, folderName);
      } else {
        String fullPath = extractDirectory + "/" + folderName;
        File dir = new File(fullPath);
        if (!dir.exists()) {
          if (!dir.mkdirs()) {
            Log.e(LOG_TAG, "Folder was not created!");
          }
        }
        for (String asset : assets) {
          copyFolderFromAssets2Cache(extractDirectory, folderName + "/" + asset);
        }
      }
    } catch (IOException e) {
      Log.e(LOG_TAG, e.getMessage());
    }
  }

  /**
   * Copies one asset to the same relative path under the extract directory in 1024-byte chunks,
   * only if the target does not exist yet, so an existing cache file is never replaced.
   */
  private static void copyFile2cache(String extractDirectory, String filename) {
    AssetManager assetManager = ContextProvidingApplication.context().getAssets();

    InputStream in = null;
    OutputStream out = null;
    File outFile = null;
    try {
      in = assetManager.open(filename);
      outFile = new File(extractDirectory + "/" + filename);
      if (!outFile.exists()) {
        out = new FileOutputStream(outFile);
        byte[] buffer = new byte[1024];
        int read;
        while ((read = in.read(buffer)) != -1) {
          out.write(buffer, 0, read);
        }
        in.close();
        out.flush();
        out.close();
        out = null;
      }
    } catch (Exception e) {
      // If the output was already opened, the partial target is closed and deleted so the
      // existence check lets a later call copy it again.
      Log.e(LOG_TAG, e.getMessage());
      if (out != null) {
        org.apache.commons.io.IOUtils.closeQuietly(out);
        out = null;
        org.apache.commons.io.FileUtils.deleteQuietly(outFile);
      }
    } finally {
      // closeQuietly ignores null and already-closed streams, so this covers every path, the
      // successful one included.
      org.apache.commons.io.IOUtils.closeQuietly(in);
      org.apache.commons.io.IOUtils.closeQuietly(out);
    }
  }

  /**
   * Repeated calls copy nothing new, because existing cache files are skipped.
   */
  public static void movedDictionaryFilesIfNecessary() {
    getTesseractData();
    getHunspellData();
  }

  /**
   * Removes every occurrence of the language from a plus-separated pattern, collapses the double
   * plus left behind and trims one plus at either end. E.g. deu+eng+fra without eng becomes
   * deu++fra, then deu+fra; without deu it becomes +eng+fra, then eng+fra. When deu is the whole
   * pattern, the empty result returns early, before the substring calls.
   */
  public static String removeLanguageFromLanguagesPattern(String languages, String language) {
    String newLanguagesPattern = languages.replace(language, "").replace("++", "+");

    if (newLanguagesPattern.isEmpty()) {
      return newLanguagesPattern;
    }

    if (newLanguagesPattern
        .substring(newLanguagesPattern.length() - 1, newLanguagesPattern.length())
        .equals("+")) {
      newLanguagesPattern =
          newLanguagesPattern.substring(0, newLanguagesPattern.length() - 1); // NOI18N
    }

    if (newLanguagesPattern.substring(0, 1).equals("+")) {
      newLanguagesPattern = newLanguagesPattern.substring(1); // NOI18N
    }

    return newLanguagesPattern;
  }

  /**
   * Word recognition is offered only when all data is present and the language is not one of the
   * four without Hunspell files.
   */
  public static boolean isAvailableForWordRecognizer(Context context, String language) {
    return OcrUtils.isDownloaded(language)
        && !(language.equalsIgnoreCase(context.getString(R.string.tesseract_language_zh))
            || language.equalsIgnoreCase(context.getString(R.string.tesseract_language_jp))
            || language.equalsIgnoreCase(context.getString(R.string.tesseract_language_fr))
            || language.equalsIgnoreCase(context.getString(R.string.tesseract_language_it)));
  }

  /**
   * Maps each lower-cased first letter to a space-separated string of words, each line cut at its
   * first slash to drop the affix flags. A word whose initial matches the previous line's is
   * appended as written; one starting a new run under an existing key is appended lower-cased.
   * E.g. lines Apfel/S and auto give a mapped to "Apfel auto". Yields an empty map when getDicFile
   * returns null, and null on any exception such as an unreadable file or an empty line.
   */
  public static HashMap<String, String> getHashMapDictionary(String language) {
    try {
      HashMap<String, String> dictionary = new HashMap<>();
      File fileDictionary = getDicFile(OcrManager.getLanguageShort(language).toLowerCase());
      if (fileDictionary != null) {
        try (Scanner scanner = new Scanner(fileDictionary)) {
          String nextChar = "";
          String url;
          while (scanner.hasNextLine()) {
            String word = scanner.nextLine();
            String delimiter = "/";
            int index = word.indexOf(delimiter);
            if (index != -1) {
              word = word.substring(0, index);
            }
            if (nextChar.equalsIgnoreCase(word.substring(0, 1).toLowerCase())) {
              url = dictionary.get(nextChar);
              url += " " + word;
              dictionary.put(nextChar, url);
            } else {
              nextChar = word.substring(0, 1).toLowerCase();
              String wordHashmap = dictionary.get(nextChar);
              if (!TextUtils.isEmpty(wordHashmap)) {
                url = wordHashmap + " " + word.toLowerCase();
                dictionary.put(nextChar, url);
              } else {
                dictionary.put(nextChar, word);
              }
            }
          }
        }
      }
      return dictionary;
    } catch (Exception e) {
      Log.d(LOG_TAG, e.getMessage(), e);
      return null;
    }
  }

  /**
   * Lower-cases the word, strips . , : and ; and tests whether the bucket for its first character
   * contains it as a substring, so a fragment of a stored word also matches. A null map, a missing
   * bucket or an empty word throws inside the try and yields false.
   */
  public static boolean isWordInHashmapDictionary(
      String word, HashMap<String, String> dictionaryHashMap) {
    try {
      String processWord =
          word.toLowerCase().replace(".", "").replace(",", "").replace(":", "").replace(";", "");
      String wordFromHashmap = dictionaryHashMap.get(processWord.substring(0, 1));
      return wordFromHashmap.contains(processWord);
    } catch (Exception e) {
      Log.d(LOG_TAG, e.getMessage(), e);
      return false;
    }
  }

  /**
   * Rescans the dictionary file on every call, comparing each entry cut at its first slash with
   * the word, ignoring case; a missing file is logged and gives false.
   */
  public static boolean isWordInDictionary(String word, String language) {
    try {
      File fileDictionary = getDicFile(OcrManager.getLanguageShort(language).toLowerCase());
      if (fileDictionary != null) {
        try (Scanner scanner = new Scanner(fileDictionary)) {
          while (scanner.hasNextLine()) {
            String item = scanner.nextLine();
            String delimiter = "/";
            int index = item.indexOf(delimiter);
            if (index != -1) {
              item = item.substring(0, index);
            }
            if (item.equalsIgnoreCase(word)) {
              return true;
            }
          }
        }
      }
    } catch (FileNotFoundException e) {
      Log.d(LOG_TAG, e.getMessage(), e);
    }
    return false;
  }

  /**
   * Copies any missing Hunspell assets, then groups the folder's files by the upper-cased first
   * two characters of their base names. Names containing the stopwords name go to slot 1 and
   * others to slot 0, where the dictionary and affix pair leave their shared base name. Each
   * listed code with a group adds an upper-cased key whose object has Dictionaries set to the slot
   * 0 name and, if present, StopwordFiles set to the slot 1 name plus .txt. Entries are joined by
   * ", " with no outer braces, and the result is empty when nothing matches.
   */
  public static String getDictionariesProperty() {
    Context context = ContextProvidingApplication.context();
    File file = new File(getHunspellData());
    File[] listDictionaries = file.listFiles();
    Map<String, String[]> fileMap = new HashMap<>();
    String stopwords = context.getString(R.string.stopwords_file_name);
    for (File fileDic : listDictionaries) {
      String fileName = FilenameUtils.getBaseName(fileDic.getName());
      // A base name shorter than two characters throws here.
      String prefix = fileName.substring(0, 2).toUpperCase();
      String[] files = fileMap.get(prefix);

      if (files == null) {
        files = new String[2];
      }
      files[fileName.contains(stopwords) ? STOPWORD_FILE_NAME : HUNSPELL_FILE_NAME] = fileName;
      fileMap.put(prefix, files);
    }

    String languages = OcrManager.getAnyLanguageShortList();
    String[] languageList = languages.split(", ");
    String objectProperties = "";
    for (int i = 0, size = languageList.length; i < size; i++) {
      String language = languageList[i];
      // Map keys are upper-case, so a code from the list matches only if it is also written in
      // upper case.
      String[] files = fileMap.get(language);
      if (files != null) {
        if (!objectProperties.isEmpty()) objectProperties += ", ";
        objectProperties += "\"" + language.toUpperCase() + "\":{";
        objectProperties += "\"Dictionaries\": \"" + files[0] + "\"";
        if (!TextUtils.isEmpty(files[1])) {
          objectProperties += ", \"StopwordFiles\": \"" + files[1] + ".txt\"";
        }
        objectProperties += "}";
      }
    }

    return objectProperties;
  }
}
