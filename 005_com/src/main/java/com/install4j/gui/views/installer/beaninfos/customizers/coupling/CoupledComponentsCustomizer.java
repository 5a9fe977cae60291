/*
 * Customizer tab for a selectable form component. It lets the user choose which other form
 * components and layout groups are enabled or disabled with its selection. initLayout builds the
 * CouplingTree model, its CheckTree view and the inverse-coupling check box. setObject then fills
 * the tree from the component's form environment and the stored ids, and binds the check box. save
 * writes the checked ids back when editing stops. For the project report, the ids are resolved
 * into an HTML list of design-time names.
 */
package com.install4j.gui.views.installer.beaninfos.customizers.coupling;

import com.welneria.internal.gui.ComponentScrollPane;
import com.welneria.internal.gui.LayoutUtil;
import com.welneria.internal.gui.MultilineLabel;
import com.welneria.internal.gui.checktree.CheckTree;
import com.welneria.internal.text.HtmlUtil;
import com.welneria.internal.util.ModificationListener;
import com.exe4j.undo.UndoableCheckBox;
import com.exe4j.undo.ValueGetter;
import com.install4j.api.beaninfo.CustomizerPlacement;
import com.install4j.api.beaninfo.Install4JBeanInfo;
import com.install4j.api.beaninfo.Install4JPropertyDescriptor;
import com.install4j.api.beaninfo.ProjectReportProperty;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.formcomponents.AbstractFormComponent;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.formcomponents.FormEnvironment;
import com.install4j.api.formcomponents.LayoutGroup;
import com.install4j.gui.ReportFormat;
import com.install4j.gui.views.installer.beaninfos.util.PropertyDescriptorUtils;
import com.install4j.gui.views.installer.beaninfos.customizers.FormComponentCustomizer;
import com.install4j.gui.views.installer.forms.FormEditor;
import com.install4j.gui.views.installer.edits.EditorState;
import com.install4j.runtime.beans.formcomponents.CoupledComponentsHolder;

import java.util.List;

import javax.swing.JLabel;
import javax.swing.JPanel;

import net.miginfocom.swing.MigLayout;

public abstract class CoupledComponentsCustomizer<C extends AbstractFormComponent & CoupledComponentsHolder> extends FormComponentCustomizer implements ModificationListener {

	private static final String PROPERTY_COUPLED_COMPONENT_IDS = "coupledComponentIds";
	private static final String PROPERTY_INVERSE_COUPLING = "inverseCoupling";

	/**
	 * Registers a dependent script property with a boolean selected parameter, plus descriptors
	 * with empty display texts for the ids and the inverse flag, and places this customizer after
	 * the property list.
	 */
	public static void addCouplingProperties(Install4JBeanInfo beanInfo, String beanState) {
		PropertyDescriptorUtils.addDependentScriptProperty(beanInfo, beanState, new ScriptParameter("selected", boolean.class));
		beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_COUPLED_COMPONENT_IDS, beanInfo.getBeanClass(),
				"", ""));
		beanInfo.addPropertyDescriptor(Install4JPropertyDescriptor.create(PROPERTY_INVERSE_COUPLING, beanInfo.getBeanClass(),
				"", ""));
		beanInfo.setCustomizerPlacement(CustomizerPlacement.AFTER_PROPERTIES);
	}

	private FormEditor formPanel;
	private C coupledComponent;

	private CheckTree tree;

	private ComponentScrollPane scrollPane;

	private CouplingTree couplingTree;
	private UndoableCheckBox inverseCoupling;

	public CoupledComponentsCustomizer(FormEditor formPanel) {
		this.formPanel = formPanel;
	}

	public FormEditor getFormContext() {
		return formPanel;
	}

	protected abstract String getComponentTypeName();

	@Override
	public void modified() {
	}

	public C getCoupledComponent() {
		return coupledComponent;
	}

	@Override
	protected void save() {
		// With no form environment the stored ids are left as they are.
		if (coupledComponent.getFormEnvironment() == null) {
			return;
		}
		// List equality depends on order, and the tree returns ids in depth-first tree order.
		// Stored ids [a, b] against checked [b, a] therefore still fire the "ids" event, with null
		// old and new values, before the list is stored.
		List<String> checkedIds = couplingTree.getCheckedIds();
		if (!checkedIds.equals(coupledComponent.getCoupledComponentIds())) {
			getPropertyChangeSupport().firePropertyChange("ids", null, null);
		}
		coupledComponent.setCoupledComponentIds(checkedIds);
	}

	@Override
	public void setObject(Object o) {
		// Needs the tree built by initLayout and a non-null form environment on the component, so
		// setParentWindow must run before this.
		coupledComponent = castComponent(o);
		List formComponentTree = coupledComponent.getFormEnvironment().getFormComponentTree();

		List<String> coupledComponentIds = getCoupledComponentIds2();
		couplingTree.rebuildTree(formComponentTree, coupledComponentIds);

		// The check box reads and writes the flag on the current component through these method
		// references, so a later setObject rebinds it to the new component.
		inverseCoupling.bind((ValueGetter<Boolean>) coupledComponent::isInverseCoupling, coupledComponent::setInverseCoupling);
	}

	private List<String> getCoupledComponentIds2() {
		return coupledComponent.getCoupledComponentIds();
	}

	/**
	 * Identity check that CouplingTree uses to leave this component out of the tree; subclasses
	 * may exclude more.
	 */
	public boolean isOwnComponent(FormComponent component) {
		return component == coupledComponent;
	}

	private C castComponent(Object o) {
		return (C) o;
	}

	@Override
	protected void initLayout() {
		super.initLayout();
		// The model and the view refer to each other: the model is created first, the CheckTree is
		// built on it, and setTree then hands the view back so the model can expand paths after a
		// rebuild.
		couplingTree = new CouplingTree(this);
		tree = new CheckTree(couplingTree);
		couplingTree.setTree(tree);
		// The root is a hidden placeholder, so showing root handles lets top-level groups expand.
		tree.setShowsRootHandles(true);
		tree.setRootVisible(false);
		scrollPane = new ComponentScrollPane(tree);
		// The supplier captures the editor's selection state when each toggle happens, so undo can
		// restore it.
		inverseCoupling = new UndoableCheckBox("Inverse coupling", () -> new EditorState(formPanel.getSelectionState()), formPanel.getEditSupport());
	}

	public CheckTree getTree() {
		return tree;
	}

	@Override
	protected void initDefaults() {
		super.initDefaults();
		// Runs after initLayout has created the scroll pane and check box that createPanel adds.
		addTab("Coupled Form Components", createPanel());
	}

	private JPanel createPanel() {
		JPanel result = new JPanel(new MigLayout("insets 0, wrap", "[grow]"));
		result.add(new MultilineLabel("You can couple other form components with the selection state of this " + getComponentTypeName() +
				". If the " + getComponentTypeName() + " is selected, those components will be enabled, " +
				"otherwise they will be disabled. No checks are done for disabled components and they are ignored by console installers."), "growx");
		result.add(new JLabel("Coupled form components:"), "newline para");
		result.add(scrollPane, "grow, push");
		LayoutUtil.addCheckBoxWithHelp(inverseCoupling, result, "If selected, the coupling of other form components will be inverted with respect " +
				"to the selection state of the " + getComponentTypeName() + ".");
		return result;
	}

	@Override
	public ProjectReportProperty[] getProjectReportProperties() {
		ProjectReportProperty couplingProperty = new ProjectReportProperty("Coupled components", buildReportValue());
		// Inverse coupling is reported only when its box is checked. The next step drops it when
		// no coupled component resolves to a name, because it means nothing on its own.
		ProjectReportProperty inverseCouplingProperty = new ProjectReportProperty("Inverse coupling", inverseCoupling.isSelected() ? ReportFormat.formatBoolean(true) : null);
		if (couplingProperty.getReportValue() == null) {
			inverseCouplingProperty.setReportValue(null);
		}
		return new ProjectReportProperty[]{couplingProperty, inverseCouplingProperty};
	}

	/**
	 * Each id is looked up first as a form component, then as a layout group, and ids matching
	 * neither are skipped. If the list is empty or no id resolves, the result is null. For
	 * example, ids [x, y] where only y names group G give "<ul><li>G</li></ul>", with names
	 * HTML-escaped.
	 */
	private String buildReportValue() {
		List<String> coupledComponentIds = getCoupledComponentIds2();
		if (coupledComponentIds.isEmpty()) {
			return null;
		}
		boolean hasTextForDesignTime = false;
		FormEnvironment formEnvironment = coupledComponent.getFormEnvironment();
		StringBuilder buffer = new StringBuilder();
		buffer.append("<ul>");
		for (String coupledComponentId : coupledComponentIds) {
			String designTimeName = null;
			FormComponent formComponent = formEnvironment.getFormComponentById(coupledComponentId);
			if (formComponent != null) {
				designTimeName = formEnvironment.getDesignTimeName(formComponent);
			} else {
				LayoutGroup layoutGroup = formEnvironment.getLayoutGroupById(coupledComponentId);
				if (layoutGroup != null) {
					designTimeName = formEnvironment.getDesignTimeName(layoutGroup);
				}
			}
			if (designTimeName != null) {
				hasTextForDesignTime = true;
				buffer.append("<li>");
				buffer.append(HtmlUtil.escape(designTimeName));
				buffer.append("</li>");
			}
		}
		buffer.append("</ul>");
		if (!hasTextForDesignTime) {
			return null;
		}
		return buffer.toString();
	}
}
