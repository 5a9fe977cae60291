/*
 * Holds the values a condition is matched against: the running JVM, the operating system and its
 * family, the installed and target revisions, the self-test and maintenance flags, a failure, a
 * staging group, a context file and the calling context. Nothing here evaluates conditions; it is
 * a storable bean whose fields are read by getters and filled by setters. Only the JVM path and
 * version are filled in at construction, and every other field starts as null or false.
 */
package org.jalvirix.updatesys.transport.exchange.setup;

import org.jalvirix.storage.Storable;
import org.jalvirix.storage.StorableAvailableSince;
import org.jalvirix.storage.StorableDoc;
import org.jalvirix.storage.StorableSee;
import org.jalvirix.updatesys.transport.exchange.Revision;
import org.jalvirix.utils.JVMVersion;
import org.jalvirix.utils.os.CrossSystem;

public class GenericConditionMatcher implements Storable  {
    /**
     * Null unless setPath is called. Even when set, the FileContext may wrap no file and then
     * answers false or null.
     */
    @StorableDoc("If the Condition is used in a path context, this property is available to match on the context file or directory.")
    @StorableAvailableSince(value = "2023-06-23T00:00+0200")
    private FileContext path;

    public FileContext getPath() {
        return path;
    }

    public void setPath(FileContext path) {
        this.path = path;
    }

    public ConditionContext getContext() {
        return context;
    }

    public void setContext(ConditionContext context) {
        this.context = context;
    }

    /**
     * Null until setContext is called, so a matcher built without a context has no
     * ConditionContext to match.
     */
    @StorableDoc("The condition may be executed in a special context. Match against this field to trigger on this context")
    @StorableSee(ConditionContext.class)
    @StorableAvailableSince(value = "2023-06-27T00:00+0200")
    private ConditionContext context;

    /**
     * Taken from the running JVM when the object is created; setJvmPath replaces it, for example
     * with a value read from storage.
     */
    @StorableDoc("Java binary Path (e.g. java.exe)")
    private String jvmPath        = CrossSystem.getJavaBinary();
    /**
     * Filled from JVMVersion.get() at construction, so a new matcher reports the running JVM until
     * setJvmVersion changes it.
     */
    @StorableDoc("Java version. Example: 1.8 = 18000000, JAVA_9 = 9000000000000l, JAVA_11  = 11000000000000l etc.")
    private long   jvmVersion     = JVMVersion.get();
    /**
     * Unlike jvmPath and jvmVersion, os and osFamily are not detected here and stay null until
     * their setters are called.
     */
    @StorableDoc("Operating System")
    @StorableSee(CrossSystem.OperatingSystem.class)
    private CrossSystem.OperatingSystem os;
    @StorableDoc("Operating System Family")
    @StorableSee(CrossSystem.OSFamily.class)
    private CrossSystem.OSFamily        osFamily;
    /**
     * The installed revision; targetRevision is kept separately, so a condition can compare the
     * two. Both are null until set.
     */
    @StorableDoc("Installed Revision")
    private Revision        revision;
    public boolean isSelftest() {
        return selftest;
    }

    /**
     * Defaults to false; like maintenanceMode, it is only changed through its setter.
     */
    @StorableDoc("True if Connect runs on Self-Update/Self-Test mode")
    private boolean         selftest;
    @StorableDoc("Target Revision")
    private Revision        targetRevision;
    @StorableDoc("True if the maintenance mode is active")
    @StorableAvailableSince(value="2023-06-27T00:00+0200")
    private boolean maintenanceMode;

    public boolean isMaintenanceMode() {
        return maintenanceMode;
    }

    public void setMaintenanceMode(boolean maintenanceMode) {
        this.maintenanceMode = maintenanceMode;
    }

    /**
     * Null unless setException is called.
     */
    @StorableDoc("If the process failed, the resulting exception will be available here")
    @StorableSee(ExceptionMatcher.class)
    private ExceptionMatcher exception;

    /**
     * Staging group
     */
    @StorableDoc("Staging group")
    private String        group;

    public ExceptionMatcher getException() {
        return exception;
    }

    public String getGroup() {
        return group;
    }

    public String getJvmPath() {
        return jvmPath;
    }

    public long getJvmVersion() {
        return jvmVersion;
    }

    public CrossSystem.OperatingSystem getOs() {
        return os;
    }

    public CrossSystem.OSFamily getOsFamily() {
        return osFamily;
    }

    public Revision getRevision() {
        return revision;
    }

    public Revision getTargetRevision() {
        return targetRevision;
    }

    public void setException(ExceptionMatcher exception) {
        this.exception = exception;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setJvmPath(String jvmPath) {
        this.jvmPath = jvmPath;
    }

    public void setJvmVersion(long jvmVersion) {
        this.jvmVersion = jvmVersion;
    }

    public void setOs(CrossSystem.OperatingSystem os) {
        this.os = os;
    }

    public void setOsFamily(CrossSystem.OSFamily osFamily) {
        this.osFamily = osFamily;
    }

    public void setRevision(Revision revision) {
        this.revision = revision;
    }

    public void setSelftest(boolean selftest) {
        this.selftest = selftest;
    }

    public void setTargetRevision(Revision targetRevision) {
        this.targetRevision = targetRevision;
    }

}
