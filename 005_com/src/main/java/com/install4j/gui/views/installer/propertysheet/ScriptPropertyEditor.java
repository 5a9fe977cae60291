/*
 * Editor for script-valued bean properties. It shows the script text, builds an HTML description
 * and an import list of the variables a script may use, and compiles scripts for checking and code
 * completion. setEditedProperty must run first, because it stores the property and its
 * ScriptEditorContext, which supply the return type and the extra parameters that later calls
 * read. The context type comes from the edited application and the target type from the current
 * setting; together they decide which context, bean and parameter variables are offered. compile
 * first writes and compiles the project's static code into a temporary file, then compiles the
 * script against that file, clearing each shared compiler's class loader afterwards.
 */
package com.install4j.gui.views.installer.propertysheet;

import com.welneria.codeeditor.completion.CompletionModel;
import com.welneria.codeeditor.compiler.CompilationException;
import com.welneria.codeeditor.compiler.ScriptCompiler;
import com.welneria.codeeditor.support.CodeEditorSupport;
import com.welneria.codeeditor.support.EditorSupport;
import com.welneria.internal.io.TempFiles;
import com.welneria.internal.util.BeanInfoUtil;
import com.install4j.Install4JApplication;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.actions.UninstallAction;
import com.install4j.api.beaninfo.ScriptParameter;
import com.install4j.api.beans.ScriptProperty;
import com.install4j.api.context.Context;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.UninstallerContext;
import com.install4j.api.formcomponents.FormComponent;
import com.install4j.api.screens.InstallerScreen;
import com.install4j.api.screens.UninstallerScreen;
import com.install4j.build.scripts.CompletionContext;
import com.install4j.build.scripts.InstallerScriptCompiler;
import com.install4j.build.scripts.StaticCodeCompiler;
import com.install4j.build.scripts.StaticCodeWrapper;
import com.install4j.config.model.BeanType;
import com.install4j.config.model.CompilerConfig;
import com.install4j.config.model.ContextType;
import com.install4j.config.model.Option;
import com.install4j.config.model.Setting;
import com.install4j.gui.views.installer.beans.BeanEditorPane;
import com.install4j.gui.views.installer.beans.BeanPropertyPane;
import com.install4j.gui.views.installer.beans.BeanScriptEditorSupport;
import com.install4j.gui.views.installer.beans.NamedScriptProperty;
import com.install4j.gui.views.installer.script.gallery.CodeGalleryPanel;
import com.jidesoft.grid.Property;

import java.beans.BeanInfo;
import java.io.File;
import java.io.IOException;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Stream;

public class ScriptPropertyEditor extends CodePropertyEditorBase implements PropertyEditorComponent {
    /**
     * Default for the codeGalleryTags descriptor attribute when a descriptor declares none.
     */
    private final static String[] EMPTY_STRINGS = new String[0];

    private Property property;
    private BeanEditorPane screen;
    /**
     * Set by setEditedProperty and null before that; getScriptParameters, compileScript and the
     * completion setup all read it.
     */
    private ScriptEditorContext editorContext;


    public ScriptPropertyEditor(BeanEditorPane screen) {
        super(screen.getOwnerWindow(), screen);
        setOwner(screen.getOwnerWindow());
        this.screen = screen;
        initComponents();
    }

    @Override
    public void setEditorValue(Object value) {
        // A null value clears the editor; any other value is shown as its toString text.
        setCode(value == null ? null : value.toString());
    }

    @Override
    public Object getEditorValue() {
        // Each call wraps the current editor text in a new ScriptProperty.
        return new ScriptProperty(getCode());
    }

    @Override
    public void setEditedProperty(Property property) {
        this.property = property;
        screen.stopEditing();
        setLabelText(property.getDisplayName() + ":");
        // The cast requires every property edited here to carry a ScriptEditorContext as its
        // editor context.
        editorContext = (ScriptEditorContext)property.getEditorContext();
        List<String> imports = new ArrayList<>();
        StringBuilder contextPackage = new StringBuilder("<html>");
        // These calls fill contextPackage in the order context, bean, parameters, return type, and
        // share the one imports list that is passed to the completion context.
        appendContextClass(contextPackage, imports);
        appendTypeClass(contextPackage, imports);
        appendParameterClasses(contextPackage, imports);
        appendReturnType(contextPackage, editorContext.getReturnType());
        Class<?> groupType = editorContext.getReturnType();
        // The completion context uses the same target type, context type, return type and
        // parameter list as compileScript, so completion and compilation see the same script
        // signature.
        setCompletionContext(new CompletionContext("code.Completion", getTargetType(), getContextType(), groupType, getScriptParameters()), imports, contextPackage.toString());
        ((CodeGalleryPanel)getGalleryComponent()).setTags(getCodeGalleryTags(), property.getDisplayName());
    }

    @Override
    protected CodeEditorSupport createEditorSupport() {
        return new BeanScriptEditorSupport(screen, this, getTextArea(), this, "install4j.concepts.scripts");
    }

    private void appendContextClass(StringBuilder result, List<String> imports) {
        ContextType type = getContextType();
        Class contextType = null;
        // UNINSTALL maps to UninstallerContext, INSTALL and CUSTOM to InstallerContext, and ANY to
        // the general Context. A constant not listed here leaves contextType null.
        switch (type) {
            case UNINSTALL:
                contextType = UninstallerContext.class;
                break;
            case INSTALL:
            case CUSTOM:
                contextType = InstallerContext.class;
                break;
            case ANY:
                contextType = Context.class;
                break;
        }
        appendVariable(result, contextType, "context", imports);
    }

    private void appendTypeClass(StringBuilder result, List<String> imports) {
        ContextType contextType = getContextType();
        BeanType type = getTargetType();
        Class contextType2 = null;
        String var = null;
        // Application and group settings get no bean variable and return early. Screens and
        // actions choose the installer or uninstaller interface from the context type and throw
        // AssertionError for ANY or any unlisted context. Form components always use
        // FormComponent, whatever the context.
        switch (type) {
            case APPLICATION:
            case GROUP:
                return;
            case SCREEN:
                switch (contextType) {
                    case INSTALL:
                    case CUSTOM:
                        contextType2 = InstallerScreen.class;
                        break;
                    case UNINSTALL:
                        contextType2 = UninstallerScreen.class;
                        break;
                    default:
                        throw new AssertionError(contextType);
                }
                var = "screen";
                break;
            case ACTION:
                switch (contextType) {
                    case INSTALL:
                    case CUSTOM:
                        contextType2 = InstallAction.class;
                        break;
                    case UNINSTALL:
                        contextType2 = UninstallAction.class;
                        break;
                    default:
                        throw new AssertionError(contextType);
                }
                var = "action";
                break;
            case FORM_COMPONENT:
                contextType2 = FormComponent.class;
                var = "component";
                break;
            default:
                throw new AssertionError(type);
        }
        appendVariable(result, contextType2, var, imports);
    }

    private void appendParameterClasses(StringBuilder result, List<String> imports) {
        ScriptParameter[] scriptParameters = getScriptParameters();
        // Parameters are described in the order getScriptParameters returns them: the pane's
        // common parameters first, then those of the editor context.
        for (ScriptParameter parameter : scriptParameters) {
            appendParameter(parameter, result, imports);
        }
    }

    private void appendParameter(ScriptParameter param, StringBuilder result, List<String> imports) {
        appendTypedVariable(result, param.getParameterType().getTypeName(), param.getParameterName(), imports);
    }

    private Set<String> getCodeGalleryTags() {
        Set<String> codeGalleryTags = new HashSet<>();
        // The set always holds the empty string alongside the property's own tags.
        codeGalleryTags.add("");

        BeanInfo beanInfo = screen.getSetting().getBeanInfo();
        String[] tags;
        // A named script property uses its own name as its only tag. Other properties read the
        // codeGalleryTags attribute of their bean property descriptor, and get an empty array when
        // the attribute is absent.
        if (property instanceof NamedScriptProperty) {
            tags = new String[] {property.getName()};
        } else {
            tags = BeanInfoUtil.getAttribute(BeanPropertyPane.findDescriptor(property.getName(), beanInfo.getPropertyDescriptors()), "codeGalleryTags", EMPTY_STRINGS, String[].class);
        }
        codeGalleryTags.addAll(Arrays.asList(tags));
        return codeGalleryTags;
    }

    private ContextType getContextType() {
        return screen.getApplication().getContextType();
    }

    private BeanType getTargetType() {
        Setting setting = screen.getSetting();
        // Options are treated as groups for scripting, whatever type the setting itself reports.
        if (setting instanceof Option) {
            return BeanType.GROUP;
        } else {
            return setting.getType();
        }
    }

    @Override
    protected void compile(String code) throws CompilationException, IOException {
        // The static code goes into a fresh temporary file. In finally the file is dropped from
        // the temp-file registry and deleted, whether compilation succeeds or fails.
        File statCompletionFile = TempFiles.createTempFile("script", ".java");
        try {
            // Static code is prepared first because compileScript then passes this same file to
            // the script compiler.
            prepareCompletionFile(statCompletionFile);
            compileScript(code, statCompletionFile);
        } finally {
            TempFiles.unregister(statCompletionFile);
            statCompletionFile.delete();
        }
    }

    private void compileScript(String code, File statCompFile) throws CompilationException, IOException {
        try {
            InstallerScriptCompiler i4jCompiler = InstallerScriptCompiler.getInstance();
            configureCompiler(i4jCompiler);
            Class groupType = editorContext.getReturnType();
            i4jCompiler.compile(code, statCompFile, null, getTargetType(), null, null, getContextType(), groupType, getScriptParameters(), getCompletionModel());
        } finally {
            // The shared compiler instance has its class loader cleared in finally, so it is reset
            // after every compile, including failed ones.
            InstallerScriptCompiler.getInstance().setClassLoader((URLClassLoader)null);
        }
    }

    private ScriptParameter[] getScriptParameters() {
        List<ScriptParameter> commonParams = screen.getCommonScriptParameters();
        ScriptParameter[] parameters = editorContext.getParameters();
        // Without context parameters only the common ones are returned. Otherwise both lists are
        // joined with the common ones first; for example, 2 common and 1 context parameter give an
        // array of 3.
        if (parameters == null) {
            return commonParams.toArray(new ScriptParameter[0]);
        } else {
            return Stream.concat(commonParams.stream(), Arrays.stream(parameters)).toArray(ScriptParameter[]::new);
        }
    }

    private void configureCompiler(ScriptCompiler compiler) {
        compiler.setCompilerSettings(getCompilerConfig().getCompilerSettings());
        // The compiler gets the editor's extra class path together with the application's compiler
        // class path.
        compiler.setClassPath(getExtraClassPath(), Install4JApplication.getInstance().getCompilerClassPath(true));
    }

    @Override
    protected CompletionModel getCompletionModel() {
        return super.getCompletionModel();
    }

    private CompilerConfig getCompilerConfig() {
        return screen.getFrame().getProjectView().getProject().getCompilerConfig();
    }

    private void prepareCompletionFile(File statCompFile) throws CompilationException, IOException {
        try {
            StaticCodeCompiler i4jCompiler = StaticCodeCompiler.getInstance();
            configureCompiler(i4jCompiler);
            i4jCompiler.reset();
            // The static code is written under the class name code.CompletionStatic, the same name
            // getStaticSource uses. It is then compiled from that file with the editor's
            // completion model.
            i4jCompiler.writeSource(getCompilerConfig().getStaticCode().getText(), statCompFile, getCompletionModel(), "code.CompletionStatic");
            i4jCompiler.compile(getCompletionModel(), statCompFile, true);
        } finally {
            // As in compileScript, the shared static compiler's class loader is cleared even when
            // writing or compiling throws.
            StaticCodeCompiler.getInstance().setClassLoader((URLClassLoader)null);
        }
    }

    @Override
    protected String getStaticSource() {
        // Wraps the project's current static code as code.CompletionStatic and returns the
        // resulting source, without writing or compiling anything.
        StaticCodeWrapper completion = new StaticCodeWrapper("code.CompletionStatic");
        completion.setCode(screen.getFrame().getProjectView().getProject().getCompilerConfig().getStaticCode().getText());
        return completion.getSource();
    }

    @Override
    protected EditorSupport getEditorSupport() {
        // Each call creates a new BeanScriptEditorSupport bound to this editor and its text area.
        return createEditorSupport();
    }

}
