/*
 * Base for printed text elements: holds the text, a rotation flag and a command string, and reads
 * position, size, font, color, alignment and display options from XML attributes. Drawing hands
 * the exporter the color, font, print bounds and print text, rotated or plain. Subclasses change
 * what is drawn by overriding getPrintText, getPrintBounds and usesInsets. setText turns simple
 * markup into bold and italic flags.
 */
package com.calbetra.forms.layout.print;

import com.calbetra.forms.print.Exporter;
import com.calbetra.forms.print.PrintModel;

import java.awt.Color;
import java.awt.Rectangle;

import javax.swing.SwingConstants;

import org.w3c.dom.Element;

public abstract class TextElement
    extends PrintElement {

  private boolean rotated = false;
  private String text;
  private String command;

  public TextElement() {
    // load replaces this alignment only when an align attribute is present.
    setAlign(SwingConstants.LEFT); //default align
  }

  /**
   * Subclasses override this to print text other than the stored text; the exporter is passed in
   * for that purpose.
   */
  protected String getPrintText(Exporter exp) {
    return getText();
  }

  public void draw(Exporter exp) {
    exp.setColor(getColor(), false);
    exp.setFont(getFontName(), getFontSize(), getFontStyle());
    // Print bounds start at 0,0 with the element size, so x and y are not applied in this method.
    Rectangle bds = getPrintBounds();
    if (isRotated()) {
        exp.drawRotatedText(bds, getPrintText(exp), getAlign());
    } else {
        exp.drawText(bds, getPrintText(exp), getAlign(), usesInsets());
    }
  }

  protected Rectangle getPrintBounds() {
    return new Rectangle(0,0,width,height); //caution: cloned rect
  }

  public void load(Element e, PrintModel model) {
    // x, y, width and height must be present integers; otherwise parseInt throws and loading
    // stops.
    x = Integer.parseInt(e.getAttribute("x"));
    y = Integer.parseInt(e.getAttribute("y"));
    width = Integer.parseInt(e.getAttribute("width"));
    height = Integer.parseInt(e.getAttribute("height"));

    // print wins over display: whenever print is present, display is ignored, even if print is not
    // "no".
    if (e.hasAttribute("print")) {
      if ("no".equals(e.getAttribute("print"))) {
        setDisplayMode(1);
      }
    }
    else if (e.hasAttribute("display")) {
        setDisplayMode(PrintUtils.parseDisplay(e.getAttribute("display")));
    }


    // setText runs before setBold and setItalic, so the bold and italic attributes override flags
    // derived from markup in the value.
    setText(e.getAttribute("value"));
    setBold("yes".equals(e.getAttribute("bold")));
    setItalic("yes".equals(e.getAttribute("italic")));
    // Font size is 40 unless a font-size attribute is given.
    setFontSize(40);
    rotated = "yes".equals(e.getAttribute("rotated"));
    if (e.hasAttribute("font-size")) {
        setFontSize(Integer.parseInt(e.getAttribute("font-size")));
    }

    if (e.hasAttribute("text-color")) {
      // text-color is parsed as a hexadecimal RGB value; for example, ff0000 gives red.
      setTextColor(new Color(Integer.parseInt(e.getAttribute("text-color"), 16)));
    }

    if (e.hasAttribute("align")) {
      setAlign(Integer.parseInt(e.getAttribute("align")));
    }

    if (e.hasAttribute("command")) {
      setCommand(e.getAttribute("command"));
    }

    if (e.hasAttribute("tooltip")) {
        setTooltip(e.getAttribute("tooltip"));
    }
  }

  public String toString() {
    return "Text (" + getBounds() + ") \"" + getText() + "\"";
  }

  public boolean isRotated() {
    return rotated;
  }

  public void setRotated(boolean r) {
    rotated = r;
  }

  public Rectangle getBounds() {
    // Returns a new rectangle on each call, so callers can change it without affecting the
    // element.
    return new Rectangle(this.x, this.y, this.width, this.height);
  }

  public void setCommand(String c) {
      this.command = c;
  }

  public String getCommand() {
      return this.command;
  }

  public String getText() {
    return text;
  }

  public void setText(String t) {
    text = t;
    // Text must not be null. Markup handling runs only when html, b or i tags appear: it strips
    // html tags and "&nbsp;" without inserting a space, and other tags stay. Example:
    // "<html><b>Total</b></html>" becomes "Total" in bold.
    if(text.contains("<html>") || text.contains("<b>") || text.contains("<i>")) {
       text = text.replaceAll("<\\/{0,1}html>", "");
       text = text.replace("&nbsp;", "");
       boolean b = text.contains("<b>");
       if (b) {
           text = text.replaceAll("<\\/{0,1}b>", "");
       }
       setBold(b);
       boolean i = text.contains("<i>");
       if (i) {
           text = text.replaceAll("<\\/{0,1}i>", "");
       }
       setItalic(i);

    }
  }

  protected boolean usesInsets() {
    // Passed as the last argument to drawText; subclasses return true to draw their text with
    // insets.
    return false;
  }
}
