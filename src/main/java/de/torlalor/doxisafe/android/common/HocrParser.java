/*
 * Reads an hOCR document held as a string and turns it into page geometry, plain text, lists of
 * RecognizedWord objects or an attributed string, and writes edited words back into the markup. A
 * Jericho Source is parsed from the constructor's string on first use and then reused by every
 * instance method, so all reads see the same parse. Values such as bbox, textangle, x_wconf,
 * x_checked and x_rejected are read by splitting an element's title attribute on spaces and taking
 * the tokens after the key. Word lists are built line by line: neighbouring words are linked, and
 * each word box is rotated when the page angle is non-zero. findNextElementById keeps a cursor in
 * position, so repeated calls walk forward through the document.
 */
package de.torlalor.doxisafe.android.common;

import android.graphics.Rect;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.common.log.Log;

import java.awt.font.TextAttribute;
import java.text.AttributedString;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import net.htmlparser.jericho.Element;
import net.htmlparser.jericho.Source;

/**
 * Parser for ocr.
 */
public class HocrParser {

    public static final String LOG_TAG = "HocrParser";

    /**
     * Raw markup, never reassigned; the cached parse and the result of update are both built from
     * it.
     */
    private final String hocr;

    /**
     * Parse of hocr, null until an instance method first needs it, then shared. toText(false) and
     * getPage parse on their own and never touch it.
     */
    private Source source;
    /**
     * Offset in hocr where findNextElementById resumes. It starts at 0, only moves forward, and
     * nothing resets it.
     */
    private int position;

    public HocrParser(String hocr) {
        this.hocr = hocr;
    }

    /**
     * Box of the first ocr_page. When isPageRotated is true, the right and bottom edges are
     * exchanged. Example: bbox 0 0 2480 3508 with textangle 90 becomes Rect(0, 0, 3508, 2480), so
     * width and height trade places. With no ocr_page it logs and returns null.
     */
    public Rect getBbox() {
        if (source == null) {
            source = new Source(hocr);
        }
        Element ocrPage = source.getFirstElementByClass("ocr_page");
        if (ocrPage != null) {
            Rect rect = getBbox(ocrPage);
            if (isPageRotated()) {
                int right = rect.right;
                rect.right = rect.bottom;
                rect.bottom = right;
            }
            return rect;
        } else {
            Log.e(LOG_TAG, "Cannot find ocr_page");
            return null;
        }
    }

    /**
     * Page textangle taken from the first ocr_page. It is 0 when there is no page or the title has
     * no textangle token.
     */
    public int getPageAngle() {
        if (source == null) {
            source = new Source(hocr);
        }
        Element ocrPage = source.getFirstElementByClass("ocr_page");
        if (ocrPage != null) {
            return getTextAngle(ocrPage);
        } else {
            Log.e(LOG_TAG, "Cannot find ocr_page");
            return 0;
        }
    }

    /**
     * Returns the integer after the "x_wconf" token with any semicolon removed. Example: title
     * "bbox 10 20 30 40; x_wconf 87" gives 87. It is 100 when the title is empty or lacks the key.
     * A non-numeric token throws NumberFormatException, and a key that is the last token throws
     * ArrayIndexOutOfBoundsException.
     */
    private int getConfidenceLevel(Element element) {
        String title = element.getAttributeValue("title");
        if (!TextUtils.isEmpty(title)) {
            String[] tparts = title.split(" ");
            int tidx = 0;
            for (String part : tparts) {
                if (part.equals("x_wconf")) {
                    return Integer.valueOf(tparts[tidx + 1].replace(";", ""));
                }
                tidx++;
            }
        } else {
            Log.e(LOG_TAG, "Cannot find page width and height for ocr_page in title attr");
            return 100;
        }
        return 100;
    }

    /**
     * Only the first character of the token after "x_checked" is parsed, so "1" and "1;" give true
     * and "0;" gives false. With no title or no key the result is false.
     */
    private boolean isChecked(Element element) {
        String title = element.getAttributeValue("title");
        if (!TextUtils.isEmpty(title)) {
            String[] tparts = title.split(" ");
            int tidx = 0;
            for (String part : tparts) {
                if (part.equals("x_checked")) {
                    return Integer.valueOf(tparts[tidx + 1].substring(0, 1)) == 1;
                }
                tidx++;
            }
        } else {
            Log.e(LOG_TAG, "Cannot find isChecked for ocr_page in title attr");
            return false;
        }
        return false;
    }

    /**
     * Same rule as isChecked, for the "x_rejected" key: the first character must be 1 for true.
     */
    private boolean isRejected(Element element) {
        String title = element.getAttributeValue("title");
        if (!TextUtils.isEmpty(title)) {
            String[] tparts = title.split(" ");
            int tidx = 0;
            for (String part : tparts) {
                if (part.equals("x_rejected")) {
                    return Integer.valueOf(tparts[tidx + 1].substring(0, 1)) == 1;
                }
                tidx++;
            }
        } else {
            Log.e(LOG_TAG, "Cannot find isRejected for ocr_page in title attr");
            return false;
        }
        return false;
    }

    /**
     * Reads the four tokens after "bbox" as left, top, right, bottom, with semicolons stripped.
     * Example: "bbox 0 0 2480 3508; textangle 90" gives Rect(0, 0, 2480, 3508), because "3508;"
     * parses as 3508. If right or bottom is negative, it logs and keeps scanning later tokens. It
     * returns null when no usable bbox is found.
     */
    private Rect getBbox(Element element) {
        String title = element.getAttributeValue("title");
        if (!TextUtils.isEmpty(title)) {
            String[] tparts = title.split(" ");
            int tidx = 0;
            for (String part : tparts) {
                if (part.equals("bbox")) {
                    int x0 = Integer.valueOf(tparts[tidx + 1].replace(";", ""));
                    int y0 = Integer.valueOf(tparts[tidx + 2].replace(";", ""));
                    int x1 = Integer.valueOf(tparts[tidx + 3].replace(";", ""));
                    int y1 = Integer.valueOf(tparts[tidx + 4].replace(";", ""));
                    if (x1 >= 0 && y1 >= 0) {
                        return new Rect(x0, y0, x1, y1);
                    } else {
                        Log.e(LOG_TAG, "Bbox width or height < 0");
                    }
                }
                tidx++;
            }
        } else {
            Log.e(LOG_TAG, "Cannot find page width and height for ocr_page in title attr");
            return null;
        }
        return null;
    }

    /**
     * Returns text from hocr
     *
     * @param structured {@code true} to build the text from paragraphs, lines and words,
     *                   {@code false} to use {@code Source.getRenderer()}
     * @return text
     */
    public String toText(boolean structured) {
        if (structured) {
            if (source == null) {
                source = new Source(hocr);
            }
            StringBuilder builder = new StringBuilder();
            int index = 0;
            // index moves to the end of each paragraph, so the next search starts after it and
            // skips anything nested inside.
            while (true) {
                Element par = source.getNextElementByClass(index, "ocr_par");
                if (par != null) {
                    List<Element> lines = par.getChildElements();
                    // The first ocr_par with no child elements ends the whole walk, and the text
                    // gathered so far is returned.
                    if (lines != null && lines.size() > 0) {
                        // The newline separates paragraphs, so none is added before the first
                        // non-empty output.
                        if (!TextUtils.isEmpty(builder.toString())) {
                            builder.append("\n");
                        }
                        for (Element line : lines) {
                            if (line == null) {
                                continue;
                            }
                            List<Element> words = line.getChildElements();
                            if (words != null && words.size() > 0) {
                                for (Element word : words) {
                                    if (word == null) {
                                        continue;
                                    }
                                    String text = word.getRenderer().toString();
                                    if (!TextUtils.isEmpty(text)) {
                                        builder.append(text);
                                        // A word that renders as "\r\n" already ends a line, so it
                                        // gets no trailing space; every other non-empty word does.
                                        if (!text.equals("\r\n")) {
                                            builder.append(" ");
                                        }
                                    }
                                }
                            } else {
                                // The first line without word children stops the rest of this
                                // paragraph; the walk then continues with the next paragraph.
                                break;
                            }
                        }
                        index = par.getEnd();
                    } else {
                        return builder.toString();
                    }
                } else {
                    return builder.toString();
                }
            }
        } else {
            // The unstructured path renders a fresh parse of hocr and does not create or use the
            // cached source.
            return new Source(hocr).getRenderer().toString();
        }
    }

    /**
     * Reads the words of this hocr and pairs each with the next word of the given hocr,
     * whose text, box and confidence are kept as the original values.
     */
    public List<RecognizedWord> asWords(final String plainText) {
        long startMs = System.currentTimeMillis();

        // Page box and angle are read once and used to rotate every word box below.
        Rect rect = getBbox();
        int angle = getPageAngle();
        if (source == null) {
            source = new Source(hocr);
        }
        Source plainTextSource = new Source(plainText);
        // lineIndex is both the search cursor and the value handed to RecognizedWord. That value
        // is 0 for the first line and the end offset of the previous ocr_line afterwards, so all
        // words of one line share it.
        int lineIndex = 0;
        // Cursor into plainText. It advances only when a plain word is actually paired, so if a
        // word has no box, the same plain word is offered to the next hOCR word.
        int wordIndex = 0;

        List<RecognizedWord> recognizedWords = new ArrayList<>();

        while (true) {
            Element line = source.getNextElementByClass(lineIndex, "ocr_line");
            if (line != null) {
                int lineTextAngle = getTextAngle(line);
                List<Element> lineWords = line.getChildElements();
                RecognizedWord lastRecognizedWord = null;
                for (Element lineWord : lineWords) {
                    Element plainTextWord = plainTextSource.getNextElementByClass(wordIndex, "ocrx_word");

                    if (lineWord != null) {
                        String text = lineWord.getRenderer().toString();
                        Rect lwRect = getBbox(lineWord);
                        boolean checked = isChecked(lineWord);
                        boolean rejected = isRejected(lineWord);
                        int confidenceLevel = getConfidenceLevel(lineWord);

                        if (lwRect != null) {
                            RecognizedWord recognizedWord = new RecognizedWord(lineIndex);
                            // The word's own textangle is used only when its line has none (0).
                            recognizedWord.textAngle = lineTextAngle == 0 ? getTextAngle(lineWord) : lineTextAngle;
                            recognizedWord.rect = lwRect;
                            recognizedWord.text = text;
                            recognizedWord.hocrId = lineWord.getAttributeValue("id");
                            recognizedWord.isChecked = checked;
                            recognizedWord.isRejected = rejected;
                            // Rotation happens before the containment test below, so both
                            // neighbours are compared in rotated coordinates.
                            this.correctWordRectIfPageIsRotated(rect, angle, recognizedWord);
                            recognizedWord.confidenceLevel = confidenceLevel;
                            if (plainTextWord != null) {
                                // Confidence from the paired plain word is kept separately;
                                // without a partner it mirrors the word's own confidence.
                                recognizedWord.sourceConfidenceLevel = getConfidenceLevel(plainTextWord);
                            } else {
                                recognizedWord.sourceConfidenceLevel = recognizedWord.confidenceLevel;
                            }

                            // nextWord is linked even if this word is later left out of the result
                            // because its originalText is empty.
                            if (null != lastRecognizedWord) {
                                lastRecognizedWord.nextWord = recognizedWord;

                                // An empty-text word whose box lies inside the previous word's box
                                // is marked skip, and the previous word is marked merged. Example:
                                // previous (10,10,50,30) and current (20,12,40,28) with text "".
                                if (lastRecognizedWord.rect.contains(recognizedWord.rect) && recognizedWord.text.equals("")) {
                                    lastRecognizedWord.merged = true;
                                    recognizedWord.skip = true;
                                }
                            }

                            // When the plain word has no bbox, originalRect keeps whatever value
                            // the RecognizedWord constructor gave it.
                            if (plainTextWord != null) { // additional info from plain text
                                Rect rect1 = getBbox(plainTextWord);
                                if (rect1 != null) {
                                    recognizedWord.originalRect = rect1;
                                }
                                recognizedWord.originalText = plainTextWord.getRenderer().toString();
                            } else { // in case, when plain text doesn't exist
                                recognizedWord.originalText = recognizedWord.text;
                                recognizedWord.originalRect = recognizedWord.rect;
                            }

                            // Only words with non-empty originalText enter the list and become the
                            // link target for the next word.
                            if (!TextUtils.isEmpty(recognizedWord.originalText)) {
                                recognizedWords.add(recognizedWord);
                                lastRecognizedWord = recognizedWord;
                            }

                            if (plainTextWord != null) {
                                // Moving past the consumed plain word makes the next lookup return
                                // the following ocrx_word.
                                wordIndex = plainTextWord.getEnd();
                            }
                        }
                    } else {
                        break;
                    }
                }
                lineIndex = line.getEnd();
                if (null != lastRecognizedWord) {
                    // The last listed word of each line is marked so it is never merged across the
                    // line break.
                    lastRecognizedWord.canBeMergedWithNextRecognizedWord = false; // no merge for last word
                }
            } else {
                break;
            }
        }

        long totalMs = System.currentTimeMillis() - startMs;
        long totalSeconds = totalMs / 1000;
        // Elapsed time is printed as seconds.milliseconds; for example, 1234 ms gives "1.234".
        String s = String.format(Locale.getDefault(), "%d.%03d", totalSeconds, totalMs % 1000);
        Log.i(LOG_TAG, "As words: " + s + " sec. ");

        return recognizedWords;
    }

    /**
     * Rebuilds the text the same way toText(true) does, and tags each word's span in plainText
     * with a RecognizedWord as the BACKGROUND attribute. The offsets are only valid if plainText
     * matches that rebuilt text.
     */
    public AttributedString toTextAsAttributedString(final String plainText) {
        AttributedString str = new AttributedString(plainText);

        if (source == null) {
            source = new Source(hocr);
        }

        int index = 0;
        // Holds the rebuilt text; its length at each step is the start offset of the next word.
        String space = "";
        while (true) {
            Element par = source.getNextElementByClass(index, "ocr_par");
            if (par != null) {
                List<Element> lines = par.getChildElements();
                if (lines != null && lines.size() > 0) {
                    // Adds a newline between paragraphs once some text exists, matching the
                    // separator used by toText(true).
                    if (!TextUtils.isEmpty(space)) {
                        space += "\n";
                    }
                    for (Element line : lines) {
                        if (line == null) {
                            continue;
                        }
                        List<Element> words = line.getChildElements();
                        if (words != null && words.size() > 0) {
                            RecognizedWord recognizedWord = null;
                            for (Element word : words) {
                                if (word == null) {
                                    continue;
                                }
                                String text = word.getRenderer().toString();
                                Rect wordRect = getBbox(word);
                                boolean checked = isChecked(word);
                                boolean rejected = isRejected(word);
                                int confidenceLevel = getConfidenceLevel(word);

                                // Example: after "Hello " (6 chars), the word "world" gets start 6
                                // and end 11.
                                int start = TextUtils.isEmpty(space) ? 0 : space.length();
                                int end = space.length() + text.length();

                                // Words with no box or empty text get no attribute. addAttribute
                                // throws IllegalArgumentException if end exceeds plainText's
                                // length.
                                if (wordRect != null && start >= 0 && end > start) {
                                    // Here the RecognizedWord is keyed by its character offset
                                    // rather than a line offset.
                                    recognizedWord = new RecognizedWord(start);
                                    recognizedWord.rect = wordRect;
                                    recognizedWord.text = text;
                                    recognizedWord.hocrId = word.getAttributeValue("id");
                                    recognizedWord.isChecked = checked;
                                    recognizedWord.isRejected = rejected;
                                    recognizedWord.confidenceLevel = confidenceLevel;
                                    recognizedWord.sourceConfidenceLevel = confidenceLevel;
                                    str.addAttribute(TextAttribute.BACKGROUND, recognizedWord, start, end);
                                }

                                if (!TextUtils.isEmpty(text)) {
                                    space += text;
                                    if (!text.equals("\r\n")) {
                                        space += " ";
                                    }
                                }
                            }
                            // Marks the last attributed word of each line as not mergeable; if the
                            // final word had no box, an earlier word of the line is marked
                            // instead.
                            if (null != recognizedWord) {
                                recognizedWord.canBeMergedWithNextRecognizedWord = false;
                            }
                        } else {
                            break;
                        }
                    }
                    index = par.getEnd();
                } else {
                    break;
                }
            } else {
                break;
            }
        }

        return str;
    }

    /**
     * Finds the next element at or after position whose id attribute matches pattern, returns its
     * markup and moves position past it. When nothing matches, it returns null and position stays
     * where it was.
     */
    public String findNextElementById(final Pattern pattern) {
        if (source == null) {
            source = new Source(hocr);
        }
        Element slaveWord = source.getNextElement(position, "id", pattern);

        if (null != slaveWord) {
            position = slaveWord.getEnd();
            return slaveWord.toString();
        }
        return null;
    }

    /**
     * Each word's element is found by exact, case-sensitive id in the cached parse of the original
     * hocr. Its markup is rebuilt, and every identical occurrence of the old markup is
     * text-replaced in a copy of hocr, which is returned. Ids that are not found are logged and
     * skipped.
     */
    public String update(final List<RecognizedWord> recognizedWords) {
        if (source == null) {
            source = new Source(hocr);
        }
        String originalHocr = hocr;
        for (RecognizedWord recognizedWord : recognizedWords) {
            Element slaveWord = source.getFirstElement("id", recognizedWord.hocrId, true);
            if (null == slaveWord) {
                Log.e(LOG_TAG, "hocrWord was not found with id=" + recognizedWord.hocrId);
                continue;
            }

            String slaveWordString = slaveWord.toString();
            String originalSlaveWordString = slaveWordString;
            // For reviewed words, the slice from "x_wconf" up to the "' lang" marker (or else ";
            // bbox") is replaced. Example: "x_wconf 40' lang" with confidence 95 becomes "x_wconf
            // 95' lang".
            if (recognizedWord.isReviewed()) {
                try {
                    if (slaveWordString.contains("' lang")) {
                        String value = slaveWordString.substring(slaveWordString.indexOf("x_wconf"), slaveWordString.indexOf("' lang"));
                        String x_wconf = "x_wconf " + recognizedWord.confidenceLevel;
                        slaveWordString = slaveWordString.replace(value, x_wconf);
                    } else if (slaveWordString.contains("; bbox")) {
                        String value = slaveWordString.substring(slaveWordString.indexOf("x_wconf"), slaveWordString.indexOf("; bbox"));
                        String x_wconf = "x_wconf " + recognizedWord.confidenceLevel;
                        slaveWordString = slaveWordString.replace(value, x_wconf);
                    }
                } catch (StringIndexOutOfBoundsException e) {
                    // If "x_wconf" is absent or comes after the marker, substring throws; the
                    // error is logged and the confidence stays as written.
                    Log.e(LOG_TAG, e);
                }
            }

            // box2replace must match the markup's "bbox l t r b" text exactly. It is then replaced
            // with the current rect, and a mismatch leaves the markup unchanged.
            if (recognizedWord.box2replace != null) {
                String box2update = "bbox " + recognizedWord.box2replace.left + " "
                        + recognizedWord.box2replace.top + " "
                        + recognizedWord.box2replace.right + " "
                        + recognizedWord.box2replace.bottom;
                String box2toInsert = "bbox " + recognizedWord.rect.left + " "
                        + recognizedWord.rect.top + " "
                        + recognizedWord.rect.right + " "
                        + recognizedWord.rect.bottom;
                slaveWordString = slaveWordString.replace(box2update, box2toInsert);
            }

            String modifiedString = null;
            StringBuilder modifiedSlaveWord = new StringBuilder();
            // Keeps the opening tag up to its first ">", drops the old content, and closes with
            // "</span>", so any child markup of the word is discarded.
            modifiedSlaveWord.append(slaveWordString.substring(0,
                    slaveWordString.indexOf(">")));
            modifiedSlaveWord.append(">");
            // Skipped words are written as an empty element.
            if (!recognizedWord.skip) {
                String recognizedWordText = recognizedWord.text;
                // "&" is escaped first, so the entities added by the following replacements are
                // not escaped a second time.
                if (recognizedWordText.contains("&"))
                    recognizedWordText = recognizedWordText.replace("&", "&amp;");
                if (recognizedWordText.contains("<"))
                    recognizedWordText = recognizedWordText.replace("<", "&lt;");
                if (recognizedWordText.contains(">"))
                    recognizedWordText = recognizedWordText.replace(">", "&gt;");
                if (recognizedWordText.contains("\""))
                    recognizedWordText = recognizedWordText.replace("\"", "&quot;");
                if (recognizedWordText.contains("'"))
                    recognizedWordText = recognizedWordText.replace("'", "&apos;");
                modifiedSlaveWord.append(recognizedWordText);
            }
            modifiedSlaveWord.append("</span>");
            modifiedString = modifiedSlaveWord.toString();
            originalHocr = originalHocr.replace(originalSlaveWordString,
                    modifiedString);
        }
        return originalHocr;
    }

    /**
     * Like asWords(String) but with no pairing: every word with a box is kept, even with empty
     * text, and sourceConfidenceLevel equals its own confidence. An empty or null hocr yields an
     * empty list.
     */
    public List<RecognizedWord> asWords() {
        List<RecognizedWord> recognizedWords = new ArrayList<>();
        Rect rect = getBbox();
        int angle = getPageAngle();
        if (!TextUtils.isEmpty(hocr)) {
            if (source == null) {
                source = new Source(hocr);
            }
            int index = 0;
            while (true) {
                Element line = source.getNextElementByClass(index, "ocr_line");
                if (line != null) {
                    int textAngle = getTextAngle(line);
                    List<Element> words = line.getChildElements();
                    RecognizedWord lastRecognizedWord = null;
                    for (Element word : words) {
                        if (word != null) {
                            String text = word.getRenderer().toString();
                            Rect wordRect = getBbox(word);
                            boolean checked = isChecked(word);
                            boolean rejected = isRejected(word);
                            int confidenceLevel = getConfidenceLevel(word);

                            if (wordRect != null) {
                                RecognizedWord recognizedWord = new RecognizedWord(index);
                                recognizedWord.rect = wordRect;
                                recognizedWord.textAngle = textAngle == 0 ? getTextAngle(word) : textAngle;
                                recognizedWord.text = text;
                                recognizedWord.hocrId = word.getAttributeValue("id");
                                recognizedWord.confidenceLevel = confidenceLevel;
                                recognizedWord.sourceConfidenceLevel = confidenceLevel;
                                recognizedWord.isChecked = checked;
                                recognizedWord.isRejected = rejected;
                                this.correctWordRectIfPageIsRotated(rect, angle, recognizedWord);
                                if (lastRecognizedWord != null) {
                                    lastRecognizedWord.nextWord = recognizedWord;
                                    if (lastRecognizedWord.rect.contains(recognizedWord.rect) && recognizedWord.text.equals("")) {
                                        lastRecognizedWord.merged = true;
                                        recognizedWord.skip = true;
                                    }
                                }
                                recognizedWords.add(recognizedWord);
                                lastRecognizedWord = recognizedWord;
                            }
                        } else {
                            // A null child ends the current line.
                            break;
                        }
                    }
                    index = line.getEnd();
                    if (null != lastRecognizedWord) {
                        lastRecognizedWord.canBeMergedWithNextRecognizedWord = false;
                    }
                } else {
                    break;
                }
            }
        }
        return recognizedWords;
    }

    /**
     * Returns the integer after "textangle", which may be negative; it is 0 when the title or key
     * is missing.
     */
    private int getTextAngle(Element element) {
        String title = element.getAttributeValue("title");
        if (!TextUtils.isEmpty(title)) {
            String[] tparts = title.split(" ");
            int tidx = 0;
            for (String part : tparts) {
                if (part.equals("textangle")) {
                    return Integer.valueOf(tparts[tidx + 1].replace(";", ""));
                }
                tidx++;
            }
        } else
            Log.e(LOG_TAG, "Title attribute is missing");
        return 0;
    }

    /**
     * Builds the full word list and returns true at the first word with non-empty text.
     */
    public boolean existWords() {
        if (!TextUtils.isEmpty(hocr)) {
            List<RecognizedWord> words = asWords();
            for (RecognizedWord word : words) {
                if (!TextUtils.isEmpty(word.text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean isPageRotated() {
        int pageAngle = getPageAngle();
        // Integer division and then mod 2 select odd multiples of 90. For example, 90 or -90 gives
        // 1 (true), 180 gives 0 (false), 270 gives 1 (true), and 45 gives 0 (false).
        if (Math.abs(pageAngle / 90 % 2) == 1) {
            return true;
        }
        return false;
    }

    private void correctWordRectIfPageIsRotated(final Rect pageRect, int pageAngle, RecognizedWord word) {
        // Changes word.rect in place. Angles above 180 become -90 and angles below -180 become 90,
        // so 270 is handled as -90. The step count is |angle / 90|, so 180 takes two steps and 45
        // takes none.
        if (pageAngle != 0 && pageAngle != 360 && pageAngle != -360) {
            if (pageAngle > 0 && pageAngle > 180) {
                pageAngle = -90;
            } else if (pageAngle < 0 && pageAngle < -180) {
                pageAngle = 90;
            }
            // For a landscape page (width not less than height), an offset of |pageBottom -
            // pageRight| is added to the shifted edges. For a portrait page the offset is 0, and
            // the flag flips after each step.
            boolean isRotated = pageRect.width() < pageRect.height();
            // Rotate the word rect by 90 degrees per step
            for (int i = 0; i < Math.abs(pageAngle / 90); i++) {
                // Example: page (0,0,3508,2480) at 90 with word (100,200,300,250). The offset is
                // 1028, so the word becomes left 3508-250=3258, top 100+1028=1128, right
                // 3508-200=3308, bottom 300+1028=1328.
                if (pageAngle > 0) {
                    int bottom = word.rect.bottom;
                    int topOffset = isRotated ? 0 : pageRect.bottom - pageRect.right;
                    word.rect.bottom = word.rect.right + Math.abs(topOffset);
                    word.rect.right = pageRect.right - word.rect.top;
                    int leftOffset = isRotated ? 0 : pageRect.bottom - pageRect.right;
                    word.rect.top = word.rect.left + Math.abs(leftOffset);
                    word.rect.left = pageRect.right - bottom;
                } else {
                    // The old left is saved because it is overwritten before the new bottom is
                    // computed from it.
                    int left = word.rect.left;
                    int leftOffset = isRotated ? 0 : pageRect.bottom - pageRect.right;
                    word.rect.left = word.rect.top + Math.abs(leftOffset);
                    word.rect.top = pageRect.bottom - word.rect.right;
                    int rightOffset = isRotated ? 0 : pageRect.right - pageRect.bottom;
                    word.rect.right = word.rect.bottom + Math.abs(rightOffset);
                    word.rect.bottom = pageRect.bottom - left;
                }
                isRotated = !isRotated;
            }
        }
    }

    /**
     * Scans every element for markup starting with "<meta". For one containing "deepER", it
     * returns the text between the last ":" and the last double quote; for the other engine
     * marker, it uses the last single quote instead. It returns "" when nothing matches.
     */
    public String getEngineVersion() {
        if (source == null) {
            source = new Source(hocr);
        }
        List<Element> allElements = source.getAllElements();
        if (allElements != null) {
            for (Element element : allElements) {
                String elStr = element.toString();
                if (elStr.startsWith("<meta")) {
                    if (elStr.contains("deepER")) {
                        return elStr.substring(elStr.lastIndexOf(":") + 1, elStr.lastIndexOf("\""));
                    } else if (elStr.contains("Tesseract")) {
                        return elStr.substring(elStr.lastIndexOf(":") + 1, elStr.lastIndexOf("'"));
                    }
                }
            }
        }
        return "";
    }

    /**
     * Parses the given string on its own and returns the first ocr_page's markup, or "" if there
     * is none.
     */
    public static String getPage(String hocr) {
        Element page = new Source(hocr).getNextElementByClass(0, "ocr_page");
        if (page == null) {
            return "";
        }
        return page.toString();
    }

    public boolean isDeeperHocr() {
        // Matches the marker anywhere in the markup, not only in meta elements.
        return this.hocr.contains("deepER");
    }

    public static String insertPage(String hocr, String page) {
        // Inserts the page plus a newline before every "</body>"; without one, the string comes
        // back unchanged.
        return hocr.replace("</body>", page + "\n</body>");
    }
}
