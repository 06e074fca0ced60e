/*
 * Collects file attachments, either on numbered pages or on a single root page, and renders them
 * as text definitions. addFile grows the page list on demand and records a size line for each
 * non-empty file. getInput gives the master PDF name, or, when there is no root page, the page
 * definitions joined by semicolons. getOverlay joins the embedded-file strings of all pages, root
 * first. getMetadata lays the size lines out as 12-point text down the page and cuts them off with
 * a "+N ..." line.
 */
package de.torlalor.doxisafe.android.common.data;

import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Pdf-Document with embedded files definitions.
 * Build pages, put files on certain pages and make permanent attachment.
 */
public class EmbeddedFiles
{
    /**
     * Index i holds the page numbered i + 1; addFile fills any gaps.
     */
    final List<Page> pages = new ArrayList<>();

    /**
     * One "name : size" line for each attached non-empty file, with umlauts transliterated;
     * getMetadata reads these.
     */
    final List<String> metadata = new ArrayList<>();

    /**
     * Created by the first addFile with a page number of zero or less; while it exists, getInput
     * skips the page list.
     */
    Page rootDocument = null;

    /**
     * When set, getInput returns it in place of any page list.
     */
    String masterPdfName = null;

    public void setMasterPdfName(String masterPdfName) {
        this.masterPdfName = masterPdfName;
    }

    public void addFile(String filepath) {
        addFile(filepath, -1, null, Relationship.Unspecified);
    }

    public void addFile(String filepath, int pageNumber) {
        addFile(filepath, pageNumber, null, Relationship.Unspecified);
    }

    public void addFile(String filepath, int pageNumber, String description) {
        addFile(filepath, pageNumber, description, Relationship.Unspecified);
    }

    public void addFile(String filepath, int pageNumber, EmbeddedFiles.Relationship relationship) {
        addFile(filepath, pageNumber, null, relationship);
    }

    public void addFile(String filepath, int pageNumber, String description, EmbeddedFiles.Relationship relationship) {
        if (filepath != null) {
            // Example: with no pages and pageNumber 3, pages numbered 1, 2 and 3 are created and
            // the file goes on pages.get(2).
            if (pageNumber > 0) {
                if (pages.size() < pageNumber) {
                    int index = pages.size();
                    while (index < pageNumber) {
                        ++index;
                        pages.add(new Page(index, index));
                    }
                }
                Page page = pages.get(pageNumber - 1);
                addFile(page, filepath, description, relationship);
            } else {
                if (rootDocument == null) {
                    rootDocument = new Page();
                }
                addFile(rootDocument, filepath, description, relationship);
            }
        }
    }

    private void addFile(Page page, String filepath, String description, Relationship relationship) {
        // A null page, or a null or empty path, adds nothing.
        if (page != null && filepath != null && !filepath.isEmpty()) {
            page.setSize(210, 297);
            EmbeddedFile attachment = new EmbeddedFile(filepath, page);
            attachment.setRelationship(relationship);
            attachment.setDescription(description);
            page.addEmbeddedFile(attachment.buildString());
            File file = new File(filepath);
            // File.length is 0 for a missing file, so such a file is still attached but gets no
            // metadata line.
            long sizeInBytes = file.length();
            if (sizeInBytes > 0) {
                String strSize = FileSizeUtil.humanReadableByteCount(sizeInBytes,
                        ApplicationSettings.getInstance().getSizeMeasure());
                metadata.add(replaceUmlaut(file.getName() + " : " + strSize));
            }
        }
    }

    public String getInput() {
        String result = null;
        // With no master name and an existing root page, the result stays null.
        if (masterPdfName != null) {
            result = masterPdfName;
        } else if (rootDocument == null) {
            result = "";
            for (Page page: pages) {
                if (!result.isEmpty()) {
                    result += ";";
                }
                result += page.getPageDefinitions();
            }
        }
        return result;
    }

    public String getOverlay() {
        // Root page strings come first, then each numbered page in order, with no separator.
        String result = rootDocument != null ? rootDocument.getEmbeddedFiles() : "";
        for (Page page: pages) {
            result += page.getEmbeddedFiles();
        }
        return result;
    }

    public String getMetadata() {
        // Lines start 16 from the top, step by the 12-point font size and stop once past the
        // height minus 36. With a height of 297 the limit is 261: entry i sits at 16 + 12i, so
        // after the entry at 256 the offset 268 ends the loop, and if entries remain a "+N ..."
        // line is drawn at 268. Null or empty entries are skipped without using space.
        int height = rootDocument != null ? rootDocument.getHeight() : 297;
        String result = "";
        final int margin = 20;
        int offset = 16;
        height -= 36;
        if (!metadata.isEmpty()) {
            for (int i = 0; i < metadata.size(); i++) {
                String text = metadata.get(i);
                if (text != null && !text.isEmpty()) {
                    TextOverlay overlay = new TextOverlay(text);
                    final int fontSize = 12;
                    overlay.setFontSize(fontSize);
                    overlay.setLocation(margin, offset);
                    result += overlay.buildString() + " ";
                    offset += overlay.getFontSize();
                    if (offset > height) {
                        int others = metadata.size() - i - 1;
                        if (others > 0) {
                            TextOverlay rest = new TextOverlay("+" + others + " ...");
                            rest.setFontSize(fontSize);
                            rest.setLocation(margin, offset);
                            result += rest.buildString();
                        }
                        break;
                    }
                }
            }
        }
        return result;
    }

    /**
     * Example: "Größe Übung ÄRA" becomes "Groesse Uebung AERA"; a capital umlaut before a
     * lowercase letter or a space becomes mixed case, and any other capital umlaut becomes all
     * capitals.
     */
    private static String replaceUmlaut(String input) {
        //replace all lower Umlauts
        String output = input.replaceAll("ü", "ue")
            .replaceAll("ö", "oe")
            .replaceAll("ä", "ae")
            .replaceAll("ß", "ss");

        //first replace all capital umlaut in a non-capitalized context (e.g. Übung)
        output = output.replaceAll("Ü(?=[a-zäöüß ])", "Ue")
            .replaceAll("Ö(?=[a-zäöüß ])", "Oe")
            .replaceAll("Ä(?=[a-zäöüß ])", "Ae");

        //now replace all the other capital umlaut
        output = output.replaceAll("Ü", "UE")
            .replaceAll("Ö", "OE")
            .replaceAll("Ä", "AE");

        return output;
    }

    /**
     * Printed by name in an attachment definition; Unspecified is left out.
     */
    public enum Relationship {
        Source,
        Data,
        Alternative,
        Supplement,
        Unspecified
    }
}
