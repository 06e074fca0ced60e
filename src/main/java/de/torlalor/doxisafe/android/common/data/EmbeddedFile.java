/*
 * Builds the text definition of one attachment on a page, combining the inherited page and file
 * path with an optional relationship and description.
 */
package de.torlalor.doxisafe.android.common.data;

class EmbeddedFile extends PagesDocument
{
    private EmbeddedFiles.Relationship relationship;

    private String description;

    EmbeddedFile(String filepath) {
        super(filepath);
        relationship = EmbeddedFiles.Relationship.Unspecified;
    }

    /**
     * buildString reads page, so with the one-argument constructor page must be set before
     * buildString is called.
     */
    EmbeddedFile(String filepath, Page parent)
    {
        super(filepath);
        page = parent;
        relationship = EmbeddedFiles.Relationship.Unspecified;
    }

    void setDescription(String description) {
        this.description = description;
    }

    void setRelationship(EmbeddedFiles.Relationship relationship) {
        this.relationship = relationship;
    }

    @Override
    String buildString()
    {
        // Example: relationship Data, description scan, path /a.pdf and non-empty page numbers N
        // give {{N;Relationship=Data;Desc=scan;/a.pdf}; an Unspecified relationship or an empty
        // description is left out.
        String result = "{";

        if (!page.getPageNumbers().isEmpty()) {
            result += "{" + page.getPageNumbers();
            result += ";";
        }

        if (relationship != EmbeddedFiles.Relationship.Unspecified) {
            result += "Relationship=";
            result += relationship.name();
            result += ";";
        }

        if (description != null && !description.isEmpty()) {
            result += "Desc=";
            result += description;
            result += ";";
        }

        if (filepath.length() > 0) {
            result += filepath;
        }

        result += "}";
        return result;
    }
}
