/*
 * Prints the display text of an enumerated model field as a read-only text element. load reads the
 * model id, an optional context and the inset flag from XML on top of the inherited text
 * attributes. updateFromModel then looks up the bound node, sets the element's visibility from it
 * and replaces the text with the enum value text for the default locale. Editing, data, visibility
 * and selection setters are ignored, so the text changes only through updateFromModel, setValue or
 * the inherited setText.
 */
package com.calbetra.forms.layout.print;

import com.calbetra.core.Base;
import com.calbetra.core.Context;
import com.calbetra.forms.print.PrintModel;
import com.calbetra.log.Logs;
import com.calbetra.model.FieldNode;
import com.calbetra.model.Model;
import com.calbetra.model.ModelNode;
import com.calbetra.model.constraint.Constraints;
import com.calbetra.model.constraint.EnumConstraints;
import com.calbetra.util.Util;

import java.awt.Rectangle;
import java.beans.Beans;
import java.util.Locale;

import org.w3c.dom.Element;

public class EnumLabel extends TextElement implements ModelBound {

  public EnumLabel() {
    super();
  }

  public static final String TAGNAME = "enum-label";
  private String modelId;
  private String context;
  private String label;
  /**
   * Set from the print-with-field-insets attribute; getPrintBounds uses it to choose between inset
   * bounds and the plain element bounds.
   */
  private boolean printWithFieldInsets = false;

  public EnumLabel(String modelId) {
    this();
    setModelId(modelId);
  }

  /**
   * Gets the model node ID this element is bound to.
   */
  public String getModelId() {
    return modelId;
  }

  public void setModelId(String id) {
    modelId = id;
    // At design time the element shows its model id as its text; otherwise the text stays as it is
    // until updateFromModel or setValue sets it.
    if (Beans.isDesignTime() ) {
      super.setText(modelId);
    }
  }

  /** Updates visibility and text from the bound model node.
   * @param evalContext evaluate model node with this context.
   */
  public void updateFromModel(Model model, Base base,
                                                  Context evalContext) {
    // The node is cast to FieldNode below, so a node of another type fails with
    // ClassCastException, which the catch block logs; visibility and constraints are both
    // evaluated against the same base and evalContext.
    ModelNode n = model.getNode(getModelId(), false);
    try {
      setNodeVisible(n.isVisible(base,evalContext));

      Constraints vc =
              ((FieldNode)n).getConstraints(base, evalContext);        
      // Only enum constraints supply value text; any other constraint type leaves the current text
      // unchanged and logs the node's value type instead.
      if (vc instanceof EnumConstraints) {
        String value =
                  ((EnumConstraints)vc).getValueText(base, evalContext, Locale.getDefault());
          // A null value text becomes the empty string, so the inherited setText never receives
          // null.
          setText(value==null?"":value);    
      } else {
        Logs.getModelLogger().
                        error(Util.describe(this, new Object[] { "node" , n, "base" , base, "context", evalContext })
                + ": cannot update because '" +
                        n.getId() +
                        "' has type " + vc.getValueType() +
                        ", not " + Base.ValueType.STRING);
      }
    }
    catch (Exception ex) {
      // Exceptions are logged, not rethrown, so the element keeps whatever visibility or text was
      // set before the failure.
      Logs.getModelLogger().error(Util.describe(this,
                                                                                  new Object[] {
			                                                            "node" , n, "base", base, "context", evalContext })
			                                + ": error updating " + getClass().getName() + " with for node '" +
			                                n.getId() + "', with context " + evalContext, ex);
    }

  }


  public void load(Element e, PrintModel model) {
    super.load(e, model);
    if (e.hasAttribute("context"))
    {
      context = e.getAttribute("context");
    }
    // Unlike context and the inset flag, which keep their previous values when absent, model-id is
    // read without a hasAttribute check.
    this.setModelId(e.getAttribute("model-id"));
    if (e.hasAttribute("print-with-field-insets")) {
        // Boolean.parseBoolean is true only for "true" in any letter case, so a value such as
        // "yes" leaves the flag false.
        printWithFieldInsets = Boolean.parseBoolean(e.getAttribute("print-with-field-insets"));
    }
  }

  protected Rectangle getPrintBounds() {
    if (printWithFieldInsets) {
      // The inset rectangle starts from origin 0,0 with the element's width and height, the same
      // base as the superclass bounds.
      return PrintUtils.insetBounds(new Rectangle(width, height));
    } else {
      return super.getPrintBounds();
    }
  }

  /** Returns the displayed text. */
  public Object getValue() {
    return this.getText();
  }

  /** Returns the context attribute. */
  public String getContext() {
    return context;
  }

  /** Returns the label of the element. */
  public String getLabel() {
    return label;
  }

  public void setLabel(String l) {
    label = l;
  }

  /** Returns false. */
  public boolean isEditable() {
    return false;
  }

  /** Returns false. */
  public boolean isMultiline() {
    return false;
  }

  /**
   * Ignored because the element is read-only; visibility is driven by setNodeVisible in
   * updateFromModel instead.
   */
  public void setEditable(boolean _editable) {
  }

  public void setData(Object data) {
  }

  public void setVisible(boolean _visible) {
  }

  public void setSelectable(boolean _selectable) {
  }

  public void setValue(Object value) {
    // A null value clears the text; any other value goes through toString and then through
    // TextElement.setText's markup handling.
    setText(value==null?"":value.toString());
  }
  /** A debugging representation (the parameters of the constructor). */
  public String toString() {
    return getClass().getName() + "[id=" + modelId + "]";
  }

  protected boolean usesInsets() {
    // Passed to the exporter's drawText, so this element draws its text with insets, unlike the
    // TextElement default.
    return true;
  }

}
