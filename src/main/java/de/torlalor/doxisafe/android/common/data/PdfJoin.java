/*
 * Collects input documents in insertion order and joins the string each one builds with
 * semicolons, so two documents give "first;second" and none gives the empty string. buildInput
 * does not touch the list: pages [1, 3, 4] with subdir "out" give "{1,3,4};out", and an empty list
 * gives "{};out".
 */
package de.torlalor.doxisafe.android.common.data;

import java.util.ArrayList;
import java.util.List;

public class PdfJoin {

    final List<PagesDocument> documents = new ArrayList<>();
    
    public void addDocument(String inputFilePath) {
        addDocument(new PagesDocument(inputFilePath));
    }

    public void addDocument(String inputFilePath, int startPage, int endPage) {
        PagesDocument doc = new PagesDocument(inputFilePath);
        doc.setPage(new Page(startPage, endPage));
        addDocument(doc);
    }

    public String getInput() {
        String input = "";
        for (PagesDocument doc : documents) {
            if (!input.isEmpty()) {
                input += ";";
            }
            input += doc.buildString();
        }
        return input;
    }

    public String buildInput(String subdir, ArrayList<Integer> pages) {
        String strPages = "{";
        int i = 0;
        for (int p : pages) {
            if(i != 0) {
                strPages += "," + p;
            } else {
                strPages += p;
            }
            i++;
        }
        strPages += "}";

        return strPages + ";" + subdir;
    }

    private void addDocument(PagesDocument doc) {
        // A null document is ignored instead of being stored.
        if(doc != null) {
            documents.add(doc);
        }
    }
}
