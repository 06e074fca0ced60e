/*
 * Describes a text stamp placed on document pages and renders it as a semicolon-separated
 * instruction string. The string holds position, page numbers, font name, size, optional style,
 * optional RGB colour, optional rotation and the text. Defaults are Helvetica 12, normal style,
 * black and no rotation. Location and page come from the Overlay base class. The setters keep the
 * previous values when given negative colour parts or a non-positive size.
 */
package de.torlalor.doxisafe.android.common.data;

class TextOverlay extends Overlay {
    final String outputText;
    String fontName;
    int fontSize;
    FontStyle fontStyle;
    int colorB;
    int colorG;
    int colorR;
    int rotation;

    TextOverlay(String outputText) {
        super();
        this.outputText = outputText;
        this.fontName = "Helvetica";
        this.fontSize = 12;
        this.fontStyle = FontStyle.normal;
        this.colorR = 0;
        this.colorG = 0;
        this.colorB = 0;
    }

    /**
     * All three parts are ignored if any one is negative; there is no upper bound.
     */
    void setColor(int r, int g, int b) {
        if (r >= 0 && g >= 0 && b >= 0) {
            this.colorR = r;
            this.colorG = g;
            this.colorB = b;
        }
    }

    void setFontSize(int fontSize) {
        if (fontSize > 0) {
            this.fontSize = fontSize;
        }
    }

    void setFontStyle(FontStyle fontStyle) {
        this.fontStyle = fontStyle;
    }

    void setFont(String fontName) {
        this.fontName = fontName;
    }

    void setRotation(int rotation) {
        // Normalized into 0..359: 450 becomes 90, and -90 becomes 270.
        this.rotation = ((rotation % 360) + 360) % 360;
    }

    int getFontSize() {
        return this.fontSize;
    }

    @Override
    String buildString() {
        // Empty fields keep their separators, so each field stays at a fixed position. With
        // default settings and text "Hi", the result is POS:TOP|X;Y;P;FONT:Helvetica;12;;;;Hi.
        String ostext = "POS:TOP" + "|";
        String text = ostext + this.location.x;
        text = text + ";";
        text = text + this.location.y;
        text = text + ";";
        text = text + this.page.getPageNumbers();
        text = text + ";";
        text = text + "FONT:";
        text = text + this.fontName;
        text = text + ";";
        text = text + this.fontSize;
        text = text + ";";
        if (this.fontStyle != FontStyle.normal) {
            text = text + this.fontStyle.name();
        }
        text = text + ";";
        // Colour is written only when some part is above zero, so black leaves the field empty.
        if (this.colorR > 0 || this.colorG > 0 || this.colorB > 0) {
            text = text + this.colorR;
            text = text + ".";
            text = text + this.colorG;
            text = text + ".";
            text = text + this.colorB;
        }
        text = text + ";";
        if (this.rotation > 0) {
            text = text + this.rotation;
        }
        return this.outputText.length() > 0 ? text + ";" + this.outputText : text + ";";
    }

    public enum FontStyle {
        normal,
        italic,
        bold
    }
}
