/*
 * Parses a JSON word statistics result into one WordStatistics per language key and answers
 * lookups on it. The constructor hands the string to parseJson, which reads the first top-level
 * key and, if it is "DocumentStatistics", walks its entries through parseLanguagesJson. That
 * method recurses into a nested "Languages" object and sends every other entry to
 * parseLanguageJson, which fills a WordStatistics and stores it in wordStatisticsPerLanguage under
 * its key. The map is the only instance field; it is filled in the constructor and then read by
 * lookups such as loadTopWords. A JSON error stops parsing and is only logged, so the map keeps
 * whatever entries were stored before it.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Models the JSON structure of a text statistics result.
 * <p>
 * The top level object holds a single "DocumentStatistics" object, whose entries are
 * statistics per language ("AllLanguages" for the whole text) or a nested "Languages"
 * object with further per-language statistics.
 */
public class WordStatisticsForText implements Serializable {

    public static final String LANGUAGE_GLOBAL = "AllLanguages";
    public static final String LANGUAGE_DE = "DE";
    public static final String LANGUAGE_EN = "EN";
    public static final String LANGUAGE_IT = "IT";
    public static final String LANGUAGE_FR = "FR";
    public static final String LANGUAGE_ES = "ES";
    public static final String LANGUAGE_RU = "RU";

    public static final String LOG_TAG = WordStatisticsForText.class.getSimpleName();

    public static final String EXTRA_WORD_RECOGNIZER_STATISTICS = "EXTRA_WORD_RECOGNIZER_STATISTICS";
    /**
     * Keyed by the JSON key of each entry, such as "AllLanguages" or "DE"; a key seen twice, for
     * example once at top level and once inside "Languages", keeps the later entry because put
     * replaces the earlier one.
     */
    public Map<String, WordStatistics> wordStatisticsPerLanguage = new HashMap<String, WordStatistics>();

    /**
     * A null string leaves the map empty, and a JSONException from any depth of parsing ends here,
     * so the object is still built, possibly with fewer languages than the JSON holds.
     */
    public WordStatisticsForText(String wordStatisticsJsonString) {
        try {
            parseJson(wordStatisticsJsonString);
        } catch (JSONException e) {
            Log.e(LOG_TAG, e.getMessage());
        }
    }

    /**
     * Returns null when the key was not in the parsed JSON, which is why loadTopWords checks the
     * result before using it.
     */
    public WordStatisticsForText.WordStatistics findWordStatisticsForLanguage(String language) {
        return wordStatisticsPerLanguage.get(language);
    }

    private void parseJson(String wordStatisticsJsonString) throws JSONException {
        if (wordStatisticsJsonString == null) {
            Log.e(LOG_TAG, "There is no text to analyze!");
            return;
        }

        // Text that is not a JSON object throws JSONException here, which the constructor catches.
        final JSONObject singleTextBlockWordStat = new JSONObject(wordStatisticsJsonString);

        // first and only key is "DocumentStatistics"
        final Iterator<String> statisticsIterator = singleTextBlockWordStat.keys();
        // Only the first key returned by the iterator is read; a first key other than
        // "DocumentStatistics" leaves the map empty.
        if (statisticsIterator.hasNext()) {
            final String addedStatisticsLevel = statisticsIterator.next();
            if ("DocumentStatistics".equals(addedStatisticsLevel)) {
                final JSONObject languages = singleTextBlockWordStat.getJSONObject(addedStatisticsLevel);
                final Iterator<String> languagesIterator = languages.keys();
                // parseLanguagesJson drains this iterator itself, so the loop body runs once when
                // there are keys.
                while (languagesIterator.hasNext()) {
                    parseLanguagesJson(languages, languagesIterator);
                }

            }
        }
    }

    /**
     * Walks the keys of one level: "Languages" is read as a further level of the same shape and
     * parsed recursively with its own key iterator, while "AllLanguages" and every other key are
     * taken as one language's statistics object. Every value must be a JSON object, or
     * getJSONObject throws and the remaining keys are not read.
     */
    private void parseLanguagesJson(JSONObject languages, Iterator<String> languagesIterator) throws JSONException {
        while (languagesIterator.hasNext()) {
            final String language = languagesIterator.next();
            final JSONObject languageStatistics = languages.getJSONObject(language);
            switch (language) {
                case LANGUAGE_GLOBAL:
                    parseLanguageJson(language, languageStatistics);
                    break;
                case "Languages":
                    final JSONObject subLanguages = languages.getJSONObject(language);
                    parseLanguagesJson(subLanguages, subLanguages.keys());
                    break;
                default:
                    parseLanguageJson(language, languageStatistics);
            }
        }
    }

    /**
     * The count and coverage fields are required: getInt throws JSONException when one is missing
     * or cannot be read as an int, and then nothing is stored for this language. The frequency
     * objects and the length array are optional and read with opt methods, which give null when
     * absent.
     */
    private void parseLanguageJson(String language, JSONObject languageStatistics) throws JSONException {
        final WordStatisticsForText.WordStatistics wordStatistics = new WordStatistics();
        wordStatistics.language = language;
        wordStatistics.smallWordCount = languageStatistics.getInt("SmallWordCount");
        wordStatistics.largeWordCount = languageStatistics.getInt("LargeWordCount");
        wordStatistics.mainWordCount = languageStatistics.getInt("MainWordCount");
        wordStatistics.stopWordCount = languageStatistics.getInt("StopWordCount");
        wordStatistics.rejectedWordCount = languageStatistics.getInt("RejectedWordCount");
        wordStatistics.smallWordCoverage = languageStatistics.getInt("SmallWordCoverage");
        wordStatistics.largeWordCoverage = languageStatistics.getInt("LargeWordCoverage");
        wordStatistics.mainWordCoverage = languageStatistics.getInt("MainWordCoverage");
        wordStatistics.mainWordCount = languageStatistics.getInt("MainWordCount");
        wordStatistics.stopWordCoverage = languageStatistics.getInt("StopWordCoverage");
        wordStatistics.rejectedWordCoverage = languageStatistics.getInt("RejectedWordCoverage");
        wordStatistics.totalWordCoverage = languageStatistics.getInt("TotalWordCoverage");
        wordStatistics.totalWordCount = languageStatistics.getInt("TotalWordCount");

        final JSONArray mainWordCountPerLength = languageStatistics.optJSONArray("MainWordCountPerLength");
        final JSONObject mainWordFrequency = languageStatistics.optJSONObject("MainWordFrequency");
        final JSONObject stopWordFrequency = languageStatistics.optJSONObject("StopWordFrequency");
        final JSONObject rejectedWordFrequency = languageStatistics.optJSONObject("RejectedWordFrequency");

        if (mainWordFrequency != null) {
            final Iterator<String> mainWords = mainWordFrequency.keys();
            while (mainWords.hasNext()) {
                String mainWord = mainWords.next();
                // Keys of length 0 or 1 are skipped, so single letters never reach mainWords,
                // isInDictionary or loadTopWords; a frequency that cannot be read as an int still
                // throws.
                if (mainWord != null && mainWord.length() > 1) {
                    wordStatistics.mainWords.add(new Word(mainWord, mainWordFrequency.getInt(mainWord)));
                }
            }
        }

        if (stopWordFrequency != null) {
            final Iterator<String> stopWords = stopWordFrequency.keys();
            while (stopWords.hasNext()) {
                String stopWord = stopWords.next();
                // Same rule as for main words: keys shorter than two characters are dropped.
                if (stopWord != null && stopWord.length() > 1) {
                    wordStatistics.stopWords.add(new Word(stopWord, stopWordFrequency.getInt(stopWord)));
                }
            }
        }


        if (rejectedWordFrequency != null) {
            final Iterator<String> rejectedWords = rejectedWordFrequency.keys();
            while (rejectedWords.hasNext()) {
                final String rejectedWord = rejectedWords.next();
                if (rejectedWord != null && rejectedWord.length() > 1) {
                    wordStatistics.rejectedWords.add(new Word(rejectedWord, rejectedWordFrequency.getInt(rejectedWord)));
                }
            }
        }

        // Set even when the array is absent, so a parsed language always has a list here, possibly
        // empty.
        wordStatistics.wordsLength = new ArrayList<>();
        if (mainWordCountPerLength != null) {
            // the array holds pairs of (word length, word count)
            for (int i = 0; i < mainWordCountPerLength.length() - 1; i += 2) {
                try {
                    // The loop stops before the last index, so a trailing unpaired element is
                    // ignored; for [3, 5, 4, 2] the pairs are (3, 5) and (4, 2).
                    final int length = mainWordCountPerLength.getInt(i);
                    final int count = mainWordCountPerLength.getInt(i + 1);
                    // The share is integer-divided before the cast: count 5 with
                    // getTotalWordsCount 20 gives 500 / 20 = 25, so 25.0, and count 3 with total 7
                    // gives 300 / 7 = 42, so 42.0. A zero length, count or total gives 0 and
                    // avoids dividing by zero; the total includes rejected words.
                    final WordLength wordLength = new WordLength(length, count, length == 0 || count == 0 || wordStatistics.getTotalWordsCount() == 0 ? 0f : (float) (count * 100 / wordStatistics.getTotalWordsCount()));
                    wordStatistics.wordsLength.add(wordLength);
                } catch (JSONException ex) {
                    // A bad pair is logged and skipped, so later pairs are still read and the
                    // language is still stored.
                    Log.e(LOG_TAG, ex.getMessage(), ex);
                    // skip this parsing in case of error
                }
            }
        }

        wordStatisticsPerLanguage.put(language, wordStatistics);
    }

    public List<Word> loadTopWords() {
        return loadTopWords(LANGUAGE_GLOBAL);
    }

    /**
     * Returns a new list, never null: empty when the language is unknown, otherwise a copy of the
     * main words sorted by frequency, highest first. Changing the returned list leaves the stored
     * list unchanged, though the Word objects are shared.
     */
    public List<Word> loadTopWords(String language) {
        final List<Word> topWords = new ArrayList<>();

        final WordStatisticsForText.WordStatistics wordStatistics = findWordStatisticsForLanguage(language);
        if (wordStatistics != null && wordStatistics.getMainWords() != null) {
            topWords.addAll(wordStatistics.getMainWords());
            // sort list by descending frequency
            Collections.sort(topWords, new Comparator<Word>() {
                @Override
                public int compare(Word lhs, Word rhs) {
                    // A negative result when rhs has the lower frequency puts lhs first; words
                    // with equal frequency keep their parsed order because Collections.sort is
                    // stable.
                    return rhs.value - lhs.value;
                }
            });
        }
        return topWords;
    }

    /**
     * Holds the parsed figures for one language. As an inner class each instance is tied to the
     * WordStatisticsForText that created it, and fields without a modifier are set directly by
     * parseLanguageJson.
     */
    public class WordStatistics implements Serializable {
        String language;
        int largeWordCount;
        int largeWordCoverage;
        int mainWordCount;
        /**
         * How much percentage of text does the main words cover
         */
        public int mainWordCoverage;
        private List<Word> mainWords = new ArrayList<>();

        private List<Word> stopWords = new ArrayList<>();
        /**
         * Number of words, that could not be identified
         */
        public int rejectedWordCount;
        /**
         * Percentage of text, that contains the rejected words
         */
        public int rejectedWordCoverage;
        private List<Word> rejectedWords = new ArrayList<>();
        int smallWordCount;
        int smallWordCoverage;
        /**
         * Number of stop words in text
         */
        public int stopWordCount;
        public int stopWordCoverage;
        public int totalWordCount;
        int totalWordCoverage;

        List<WordLength> wordsLength = new ArrayList<>();

        /**
         * Adds rejected words to TotalWordCount, so totalWordCount 90 and rejectedWordCount 10
         * give 100; this sum is the base for the percentages below and for each WordLength.
         */
        public int getTotalWordsCount() {
            return totalWordCount + rejectedWordCount;
        }

        /**
         * Takes back the rejected words added by getTotalWordsCount, so the result equals
         * totalWordCount: 100 - 10 = 90 in the example above.
         */
        public int getRecognizedWordsNumber() {
            return getTotalWordsCount() - rejectedWordCount;
        }

        /**
         * Compares the trimmed word case-insensitively against main and stop words only, so
         * rejected words and one-character words dropped in parsing never match. A null word
         * throws NullPointerException at trim.
         */
        public boolean isInDictionary(String word) {
            final String cleanedWord = word.trim();
            for (Word w : mainWords) {
                if (cleanedWord.equalsIgnoreCase(w.name)) {
                    return true;
                }
            }
            for (Word w : stopWords) {
                if (cleanedWord.equalsIgnoreCase(w.name)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Integer division before the cast drops the fraction: 90 of 100 gives 90.0, while 2 of 3
         * gives 200 / 3 = 66, so 66.0. A zero total gives 0 instead of dividing by zero.
         */
        public float getRecognizedWordsNumberPercentages() {
            return getTotalWordsCount() == 0 ? 0f
                    : (float) (getRecognizedWordsNumber() * 100 / getTotalWordsCount());
        }

        /**
         * Same arithmetic as above, so recognised and rejected shares can sum to under 100: with 1
         * rejected of 3 this gives 33.0 while the recognised share gives 66.0.
         */
        public float getRejectedWordsNumberPercentages() {
            return getTotalWordsCount() == 0 ? 0f
                    : (float) (rejectedWordCount * 100 / getTotalWordsCount());
        }

        /**
         * Returns the stored list itself, which is why loadTopWords copies it before sorting.
         */
        List<Word> getMainWords() {
            return mainWords;
        }

        public List<Word> getRejectedWords() {
            return rejectedWords;
        }

        public List<WordLength> getWordsLength() {
            return wordsLength;
        }
    }

    /**
     * One entry of a frequency object; value is the occurrence count that loadTopWords sorts by.
     */
    public class Word implements Serializable {
        final public String name;
        final public int value;

        Word(String name, int value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * One (length, count) pair from MainWordCountPerLength with its share of getTotalWordsCount as
     * a whole-number percentage.
     */
    public class WordLength implements Serializable {
        public final int length;
        public final int wordCount;
        public final float wordCountPercentages;

        WordLength(int length, int wordCount, float wordCountPercentages) {
            this.length = length;
            this.wordCount = wordCount;
            this.wordCountPercentages = wordCountPercentages;
        }
    }
}
