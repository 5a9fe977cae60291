/*
 * Runs one install4j action step that installs a web administration component from an extracted
 * payload directory, whose path, answers-file name and launch command come from installer
 * variables. eval validates the answer values and writes them into a new owner-only answers file,
 * makes the enclosing staging tree root-owned and records device/inode identities. Then, inside a
 * retry loop, it re-checks those identities, the tree's ownership and permissions and a SHA-256
 * content digest before launching install.sh through a pinned bash. The child's exit code and
 * stderr markers choose the message shown to the user, and on success the launchd or systemd
 * service is probed and restarted. The local Diag helper mirrors log lines into one shared buffer,
 * which is dumped to a log file in the extraction root on warnings or failure.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.api.context.ProgressInterface;
import com.install4j.api.context.UserCanceledException;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.channels.Channels;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.StandardOpenOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFileAttributeView;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

/**
 * install4j calls evaluate with the context and action, and all the logic sits in the private eval
 * method. Its helpers are local classes, so each one can read eval's final locals directly.
 */
public class I4jScript_Internal_312 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Prefix on every installer-side log line, which keeps this action's lines apart from the
     * child's output lines, which carry a different prefix in the same diagnostics buffer.
     */
    private static final String TAG = "WEBADMIN-INSTALL: ";

    public I4jScript_Internal_312() {
    }

    /**
     * params[0] and params[1] are cast directly, so the script runtime must pass the context first
     * and the action second. The boolean from eval is boxed through PrimitiveWrapper for the
     * runtime.
     */
    protected Object evaluate(Object[] params) throws Exception {
        InstallerContext context = (InstallerContext)params[0];
        InstallAction action = (InstallAction)params[1];
        return PrimitiveWrapper.wrap(eval(context, action));
    }

    /**
     * Null, empty and whitespace-only strings all count as blank; for example "  " trims to length
     * 0.
     */
    private static boolean isBlank(String value) {
        return value == null || value.trim().length() == 0;
    }

    /*
     * Installation action 253: writes the WebAdmin answers file into the extracted payload,
     * takes root ownership of the staging tree, re-verifies the tree and its content digest
     * and then runs "install.sh --non-interactive", reporting the outcome to the user.
     * Failures never abort the BridgeLink installation itself.
     */
    private boolean eval(final InstallerContext context, InstallAction action) throws Exception {

        //everything logged here is mirrored into webadmin-install-diagnostics.log on failure or warnings
        final StringBuilder diagBuffer = new StringBuilder();

        //service managers are only taken from fixed absolute paths, never looked up via PATH
        final String[] launchctlPaths = new String[]{"/bin/launchctl", "/usr/bin/launchctl"};
        // Each probe below uses the first path in its list that is an executable file, so /bin is
        // tried before /usr/bin.
        final String[] systemctlPaths = new String[]{"/bin/systemctl", "/usr/bin/systemctl"};

        // Both methods are synchronized because say is called at the same time from the main
        // thread and from the two threads that drain the child's output. Without the lock, appends
        // to the shared buffer could interleave in the middle of a line.
        final class Diag {
            StringBuilder buf;
            /**
             * Each message goes to standard out and, when a buffer is attached, into the buffer
             * followed by a newline, so the buffer holds exactly the lines printed through say.
             */
            synchronized void say(String msg) {
                System.out.println(msg);
                if (this.buf != null) this.buf.append(msg).append("\n");
            }
            /**
             * Does nothing when the root is unknown or the buffer is empty, so a failure that
             * happens before the extraction root is read writes no file. Otherwise the file is
             * overwritten in UTF-8 with the whole buffer, and a write error is only printed, never
             * rethrown.
             */
            synchronized void dump(final File extractionRoot, final String dumpFileName, final StringBuilder out) {
                if (extractionRoot == null || out == null || out.length() == 0) return;
                Writer w = null;
                try {
                    final File dumpFile = new File(extractionRoot, dumpFileName);
                    w = new OutputStreamWriter(
                            new FileOutputStream(dumpFile), StandardCharsets.UTF_8);
                    w.write(out.toString());
                    w.flush();
                    System.out.println(TAG + "diagnostics written to "
                            + dumpFile.getAbsolutePath());
                } catch (Exception e) {
                    System.out.println(TAG + "could not write diagnostics file - " + e);
                } finally {
                    // Closing in finally releases the file handle even when write throws. A close
                    // error is dropped because the dump is best effort.
                    if (w != null) try { w.close(); } catch (IOException ignore) {}
                }
            }
        }
        final Diag diag = new Diag();
        // The buffer is attached after construction; until this line, say would only print.
        diag.buf = diagBuffer;
        //known once the variables are read, so the failure handler can dump diagnostics there
        File extractionRoot = null;
        // Logged through say so that it becomes the first line of any dumped diagnostics.
        diag.say(TAG + "action 253 starting "
                + "(diagnostics mirrored to webadmin-install-diagnostics.log "
                + "in the extraction root)");
        // Every Exception thrown from here to the end of the retry loop lands in the catch at the
        // bottom, which dumps diagnostics and shows a warning dialog.
        try {

        // Errors from the progress interface are swallowed, so a missing or failing progress
        // display cannot stop the install.
        try {
            ProgressInterface progress = context.getProgressInterface();
            if (progress != null) {
                progress.setIndeterminateProgress(true);
                progress.setStatusMessage("Installing BridgeLink WebAdmin...");
            }
        } catch (Exception ignore) {
        }

        // A variable that holds a non-String value fails the cast with ClassCastException, which
        // the outer catch reports like any other failure.
        final String extractionRootPath = (String) context.getVariable("webadmin_extraction_root");
        final String answersFileName = (String) context.getVariable("webadmin_answers_filename");
        final String invocationCommand = (String) context.getVariable("webadmin_install_command");

        // All three variables are checked before any file is touched, so a missing one fails with
        // nothing written.
        if (isBlank(extractionRootPath)) {
            throw new IllegalStateException("webadmin_extraction_root is not set");
        }
        if (isBlank(answersFileName)) {
            throw new IllegalStateException("webadmin_answers_filename is not set");
        }
        if (isBlank(invocationCommand)) {
            throw new IllegalStateException("webadmin_install_command is not set");
        }

        // extractionRoot is assigned here rather than declared final, so the outer catch can still
        // dump diagnostics into it once it is known.
        extractionRoot = new File(extractionRootPath);
        // install.sh is resolved against the extraction root, which is the same directory later
        // used as the child's working directory.
        final Path installScript = extractionRoot.toPath().resolve("install.sh");

        // The staging directory is the extraction root's parent; for example
        // /private/tmp/<prefix>abc/payload gives /private/tmp/<prefix>abc. A path with no parent,
        // such as a bare single name, yields null and stops here.
        final File stagingDir = extractionRoot.getParentFile();
        if (stagingDir == null) {
            throw new IllegalStateException(
                    "staging directory could not be determined from webadmin_extraction_root");
        }

        //the staging directory must be a bridgelink-webadmin-* directory inside an OS temp namespace
        final String stagingCanonicalPath = stagingDir.getCanonicalPath();
        // A stateless check used at three points: before ownership, before each execution and
        // before cleanup deletion. It returns null when the canonical path passes and the reason
        // text otherwise, so each caller decides whether to throw or only log.
        final class TempNamespaceGate {
            private final String[] NAMESPACE_ROOTS = new String[]{
                    "/private/var/folders", "/private/tmp", "/private/var/tmp",
                    "/tmp", "/var/tmp"};
            private final String REQUIRED_NAME_PREFIX = "bridgelink-webadmin-";
            /**
             * The roots are canonicalized before comparison, so on a system where /tmp links to
             * /private/tmp both spellings match a canonical staging path. Appending the separator
             * keeps sibling names out: root /tmp accepts /tmp/x but not /tmpx.
             */
            String reasonIfNotContained(final String canonicalPath) throws IOException {
                if (canonicalPath == null) {
                    return "staging directory canonical path could not be determined";
                }
                // Only the last path element is tested. For example, /tmp/a/<prefix>1 passes this
                // step, while /tmp/<prefix>1/a does not.
                if (!new File(canonicalPath).getName().startsWith(REQUIRED_NAME_PREFIX)) {
                    return "staging directory name does not begin with "
                            + REQUIRED_NAME_PREFIX + ": " + canonicalPath;
                }
                boolean contained = false;
                for (int i = 0; i < NAMESPACE_ROOTS.length; i++) {
                    final String root = new File(NAMESPACE_ROOTS[i]).getCanonicalPath();
                    // Equality with a root also passes this loop, but the name-prefix check above
                    // already rejects a bare root such as /tmp.
                    if (canonicalPath.equals(root)
                            || canonicalPath.startsWith(root + File.separator)) {
                        contained = true;
                        break;
                    }
                }
                //java.io.tmpdir of this process is accepted as well
                if (!contained) {
                    // The property is read on every call, so a changed java.io.tmpdir also changes
                    // the outcome of later gates.
                    final String tmpRoot =
                            new File(System.getProperty("java.io.tmpdir")).getCanonicalPath();
                    if (canonicalPath.equals(tmpRoot)
                            || canonicalPath.startsWith(tmpRoot + File.separator)) {
                        contained = true;
                    }
                }
                if (!contained) {
                    return "staging directory is not inside a recognized OS temp namespace "
                            + "(NAMESPACE_ROOTS or this process's own java.io.tmpdir): " + canonicalPath;
                }
                return null;
            }
        }
        // The gate runs on the canonical path, so a staging directory reached through a link is
        // judged by where it really lives.
        final String ownershipGateReason = new TempNamespaceGate().reasonIfNotContained(stagingCanonicalPath);
        if (ownershipGateReason != null) {
            System.out.println(TAG + "refusing to take ownership - "
                    + ownershipGateReason);
            throw new IllegalStateException(
                    "staging directory failed the temp-namespace containment gate at ownership time: "
                            + ownershipGateReason);
        }

        //take root ownership of the whole staging tree and drop group/other write
        final Path payloadRealPath = stagingDir.toPath().toRealPath(LinkOption.NOFOLLOW_LINKS);
        // A one-element array lets the anonymous visitor increment a counter that the enclosing
        // method reads afterwards, because captured locals must be effectively final.
        final int[] ownershipEntryCount = new int[1];

        // The walk starts from the staging path as given and does not follow links. Each entry's
        // real path is compared with payloadRealPath using Path.startsWith, which compares whole
        // name elements rather than characters. The first exception ends the walk at once, and
        // entries already visited keep their changes.
        Files.walkFileTree(stagingDir.toPath(), new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                ownershipEntryCount[0]++;
                // Links, devices, sockets and any other non-regular entries end the walk with an
                // IllegalStateException, which the outer catch reports. Nothing is chowned after
                // that point.
                if (Files.isSymbolicLink(file)) {
                    throw new IllegalStateException(
                            "staging tree contains a symbolic link at ownership time: " + file);
                }
                if (!Files.isRegularFile(file, LinkOption.NOFOLLOW_LINKS)) {
                    throw new IllegalStateException(
                            "staging tree contains a non-regular file entry at ownership time: " + file);
                }
                if (!file.toRealPath(LinkOption.NOFOLLOW_LINKS).startsWith(payloadRealPath)) {
                    throw new IllegalStateException(
                            "staging tree entry resolves outside the staging tree at ownership time: " + file);
                }
                // Setting unix:uid and unix:gid to 0 requires root privilege on POSIX systems, so
                // without it this throws and the walk stops. NOFOLLOW_LINKS makes the change apply
                // to the entry itself.
                Files.setAttribute(file, "unix:uid", Integer.valueOf(0), LinkOption.NOFOLLOW_LINKS);
                Files.setAttribute(file, "unix:gid", Integer.valueOf(0), LinkOption.NOFOLLOW_LINKS);
                // Permissions are copied into a new set before the write bits are removed, so the
                // set returned by the view is never edited in place. For example, rwxrwxrwx
                // becomes rwxr-xr-x, while rw-r--r-- stays as it was.
                PosixFileAttributeView fileAttrView =
                        Files.getFileAttributeView(file, PosixFileAttributeView.class,
                                LinkOption.NOFOLLOW_LINKS);
                Set<PosixFilePermission> perms =
                        new HashSet<PosixFilePermission>(fileAttrView.readAttributes().permissions());
                perms.remove(PosixFilePermission.GROUP_WRITE);
                perms.remove(PosixFilePermission.OTHERS_WRITE);
                fileAttrView.setPermissions(perms);
                return FileVisitResult.CONTINUE;
            }
            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
                    throws IOException {
                // Directories are handled before their contents, so each directory is already
                // root-owned and not group- or other-writable when its children are visited.
                // Directories skip the regular-file test but get the same link and containment
                // checks.
                ownershipEntryCount[0]++;
                if (Files.isSymbolicLink(dir)) {
                    throw new IllegalStateException(
                            "staging tree contains a symbolic link at ownership time: " + dir);
                }
                if (!dir.toRealPath(LinkOption.NOFOLLOW_LINKS).startsWith(payloadRealPath)) {
                    throw new IllegalStateException(
                            "staging tree entry resolves outside the staging tree at ownership time: " + dir);
                }
                Files.setAttribute(dir, "unix:uid", Integer.valueOf(0), LinkOption.NOFOLLOW_LINKS);
                Files.setAttribute(dir, "unix:gid", Integer.valueOf(0), LinkOption.NOFOLLOW_LINKS);
                PosixFileAttributeView dirAttrView =
                        Files.getFileAttributeView(dir, PosixFileAttributeView.class,
                                LinkOption.NOFOLLOW_LINKS);
                Set<PosixFilePermission> dirPerms =
                        new HashSet<PosixFilePermission>(dirAttrView.readAttributes().permissions());
                dirPerms.remove(PosixFilePermission.GROUP_WRITE);
                dirPerms.remove(PosixFilePermission.OTHERS_WRITE);
                dirAttrView.setPermissions(dirPerms);
                return FileVisitResult.CONTINUE;
            }
            // An entry whose attributes cannot be read stops the walk instead of being skipped, so
            // no unreadable entry stays outside the ownership change.
            @Override
            public FileVisitResult visitFileFailed(Path file, IOException exc)
                    throws IOException {
                throw new IllegalStateException(
                        "staging tree entry could not be inspected at ownership time: "
                                + file + " (" + exc + ")");
            }
        });
        // The count includes the staging directory itself and every directory and file below it.
        System.out.println(TAG + "staging tree ownership taken - "
                + ownershipEntryCount[0] + " entries, uid 0 / gid 0, group+other write removed");

        // install.sh must still be a regular non-link file after the walk, and this is checked
        // before its identity is recorded.
        if (Files.isSymbolicLink(installScript)
                || !Files.isRegularFile(installScript, LinkOption.NOFOLLOW_LINKS)) {
            throw new IllegalStateException(
                    "install.sh is not a regular file at ownership time: " + installScript);
        }

        //device/inode identities, compared again right before execution
        final Object stagingDirDev = Files.getAttribute(stagingDir.toPath(),
                "unix:dev", LinkOption.NOFOLLOW_LINKS);
        final Object stagingDirIno = Files.getAttribute(stagingDir.toPath(),
                "unix:ino", LinkOption.NOFOLLOW_LINKS);
        final Object extractionRootDev = Files.getAttribute(extractionRoot.toPath(),
                "unix:dev", LinkOption.NOFOLLOW_LINKS);
        final Object extractionRootIno = Files.getAttribute(extractionRoot.toPath(),
                "unix:ino", LinkOption.NOFOLLOW_LINKS);
        // The recorded values are compared with equals on each attempt, so only their values
        // matter, not the identity of the boxed objects.
        final Object installScriptDev = Files.getAttribute(installScript,
                "unix:dev", LinkOption.NOFOLLOW_LINKS);
        final Object installScriptIno = Files.getAttribute(installScript,
                "unix:ino", LinkOption.NOFOLLOW_LINKS);

        // Validates one answer and returns it trimmed. Every rejection prints a line that names
        // only the key, never the value, and then throws. Checks run in this order: empty, control
        // characters, character whitelist, key-specific rules, and finally the optional extra
        // pattern.
        final class AnswerValidator {
            String value(final String key, final String raw, final String validationRegex) {
                // Null and whitespace-only input both become "" and fail. For example, " 8444 "
                // becomes "8444" and continues.
                final String safe = (raw == null) ? "" : raw.trim();
                if (safe.length() == 0) {
                    System.out.println(TAG + "answer value rejected for " + key);
                    throw new IllegalStateException(key + " must not be empty");
                }
                for (int i = 0; i < safe.length(); i++) {
                    final char c = safe.charAt(i);
                    // Code points below 0x20 (tab, newline and the other C0 controls) and DEL 0x7F
                    // are refused, so a value can never start a new line in the answers file.
                    if (c < 0x20 || c == 0x7F) {
                        System.out.println(TAG + "answer value rejected for " + key);
                        throw new IllegalStateException(
                                key + " contains characters that are not allowed in the answers file");
                    }
                }
                //character whitelist for every value written into the answers file
                if (!safe.matches("[A-Za-z0-9._:/,+@%\\-]+")) {
                    System.out.println(TAG + "answer value rejected for " + key);
                    throw new IllegalStateException(
                            key + " contains characters that are not allowed in the answers file");
                }
                // The whitelist allows commas because BL_SERVER_URLS needs them, so this rule
                // keeps a comma out of the single-URL key.
                if ("BL_SERVER_URL".equals(key) && safe.indexOf(",") >= 0) {
                    System.out.println(TAG + "answer value rejected for " + key);
                    throw new IllegalStateException(
                            key + " must be a single server URL and cannot contain a comma; "
                                    + "use BL_SERVER_URLS for more than one server");
                }
                // The value must be digits only and then within range: "8444" passes, "0" and
                // "70000" fail the range, and "-1" fails the digit rule. A digit string too long
                // for int, such as 99999999999, makes parseInt throw NumberFormatException, which
                // the outer catch reports.
                if ("BL_PORT".equals(key)) {
                    if (!safe.matches("[0-9]+")) {
                        System.out.println(TAG + "answer value rejected for " + key);
                        throw new IllegalStateException(key + " must contain digits only");
                    }
                    final int parsedPort = Integer.parseInt(safe);
                    if (parsedPort < 1 || parsedPort > 65535) {
                        System.out.println(TAG + "answer value rejected for " + key);
                        throw new IllegalStateException(
                                key + " must be a number between 1 and 65535");
                    }
                }
                if ("BL_SERVER_URLS".equals(key)) {
                    final String[] urls = safe.split(",", -1);
                    if (urls.length < 2) {
                        System.out.println(TAG + "answer value rejected for " + key);
                        throw new IllegalStateException(key
                                + " must contain at least two comma-separated https:// URLs");
                    }
                    for (final String url : urls) {
                        final String trimmedUrl = url.trim();
                        if (!trimmedUrl.startsWith("https://") || trimmedUrl.length() <= "https://".length()) {
                            System.out.println(TAG + "answer value rejected for " + key);
                            throw new IllegalStateException(key
                                    + " entries must each begin with https:// and include a non-empty host");
                        }
                    }
                }
                if ("BL_SERVER_URL".equals(key) && (!safe.startsWith("https://")
                        || safe.length() <= "https://".length())) {
                    System.out.println(TAG + "answer value rejected for " + key);
                    throw new IllegalStateException(
                            key + " must begin with https:// and include a non-empty host");
                }
                //optional additional rule supplied through an installer variable
                if (validationRegex != null && validationRegex.trim().length() > 0) {
                    Pattern payloadValidation;
                    try {
                        payloadValidation = Pattern.compile(validationRegex);
                    } catch (Exception patternError) {
                        System.out.println(TAG + "answer value rejected for " + key);
                        throw new IllegalStateException(
                                key + " payload validation rule could not be read");
                    }
                    if (!payloadValidation.matcher(safe).find()) {
                        System.out.println(TAG + "answer value rejected for " + key);
                        throw new IllegalStateException(
                                key + " does not match the required rule: " + validationRegex);
                    }
                }
                return safe;
            }
        }
        final AnswerValidator validator = new AnswerValidator();

        // Lines are collected in memory and written only after every value has passed, so any
        // rejection leaves no answers file behind. Example result: BL_ACCEPT_LICENSE=1,
        // BL_PORT=8444 and BL_SAME_HOST=1, one per line.
        final List<String> answerLines = new ArrayList<String>();
        answerLines.add("BL_ACCEPT_LICENSE=1");
        // The port is validated and written for every deployment model.
        final String port = (String) context.getVariable("webadmin_port");
        answerLines.add("BL_PORT=" + validator.value("BL_PORT",
                (port == null) ? "" : port,
                (String) context.getVariable("webadmin_validate_port")));
        final String deploymentModel = (String) context.getVariable("webadmin_deployment_model");
        // A missing or blank model falls back to the single-server label. Any other text must
        // equal one of the three labels exactly, including case.
        final String safeDeploymentModel =
                (deploymentModel == null || deploymentModel.trim().length() == 0)
                        ? "Single remote server" : deploymentModel;
        final String deploymentModelKey;
        // Exactly one deployment line is written, chosen by the label. The same-host model needs
        // no URL and writes a fixed flag.
        if ("Single remote server".equals(safeDeploymentModel)) {
            final String serverUrl = (String) context.getVariable("webadmin_server_url");
            answerLines.add("BL_SERVER_URL=" + validator.value("BL_SERVER_URL",
                    (serverUrl == null) ? "" : serverUrl,
                    (String) context.getVariable("webadmin_validate_server_url")));
            deploymentModelKey = "BL_SERVER_URL";
        } else if ("Multiple servers".equals(safeDeploymentModel)) {
            final String serverUrls = (String) context.getVariable("webadmin_server_urls");
            answerLines.add("BL_SERVER_URLS=" + validator.value("BL_SERVER_URLS",
                    (serverUrls == null) ? "" : serverUrls,
                    (String) context.getVariable("webadmin_validate_server_urls")));
            deploymentModelKey = "BL_SERVER_URLS";
        } else if ("Same host (this machine)".equals(safeDeploymentModel)) {
            answerLines.add("BL_SAME_HOST=1");
            deploymentModelKey = "BL_SAME_HOST";
        } else {
            // Reached only for a non-blank, unknown label; the message shows the raw variable.
            throw new IllegalStateException(
                    "unrecognized webadmin_deployment_model: " + deploymentModel);
        }
        System.out.println(TAG + "deployment model key written - "
                + deploymentModelKey);
        System.out.println(TAG + "answer values validated");

        //answers file is created new with owner-only permissions
        final File answersFile = new File(extractionRoot, answersFileName);
        // With NOFOLLOW_LINKS, a dangling link at this name also counts as existing. CREATE_NEW
        // below fails as well if the name appears between this check and the open.
        if (Files.exists(answersFile.toPath(), LinkOption.NOFOLLOW_LINKS)) {
            throw new IllegalStateException(
                    "answers file path already exists in the payload: " + answersFile.getAbsolutePath());
        }
        final EnumSet<StandardOpenOption> options = EnumSet.of(
                StandardOpenOption.CREATE_NEW, StandardOpenOption.WRITE);
        // The rw------- attribute is applied as the file is created, so the file never exists with
        // wider permissions. The process umask can only remove bits from it.
        final FileAttribute<Set<PosixFilePermission>> owner600 =
                PosixFilePermissions.asFileAttribute(PosixFilePermissions.fromString("rw-------"));
        // try-with-resources closes the writer and channel even when a write fails. Each line ends
        // with a single newline character and no carriage return.
        try (BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(Channels.newOutputStream(
                Files.newByteChannel(answersFile.toPath(), options, owner600)),
                StandardCharsets.UTF_8))) {
            for (int i = 0; i < answerLines.size(); i++) {
                writer.write(answerLines.get(i));
                writer.write("\n");
            }
        }
        System.out.println(TAG + "answers file written to "
                + answersFile.getAbsolutePath());
        System.out.println(TAG + "answers file created with owner-only permissions");

        // Runs of whitespace collapse, so "bash  install.sh   --non-interactive" still gives three
        // parts; any other count or wording is refused. install.sh stays a relative name and is
        // found through the child's working directory.
        final String[] commandParts = invocationCommand.trim().split("\\s+");
        if (commandParts.length != 3
                || !"install.sh".equals(commandParts[1])
                || !"--non-interactive".equals(commandParts[2])) {
            throw new IllegalStateException(
                    "unexpected invocation.command shape at install time: " + invocationCommand);
        }
        //the interpreter is pinned to an allowlisted absolute bash path
        final String[] bashLocations = new String[]{
                "/bin/bash", "/usr/bin/bash", "/usr/local/bin/bash"};
        String resolvedInterpreter = null;
        // A bare bash is mapped to the first listed absolute path that is an executable file. An
        // absolute path is accepted only if it is one of the listed ones and is itself executable,
        // so sh or a bash elsewhere is refused.
        if ("bash".equals(commandParts[0])) {
            for (int i = 0; i < bashLocations.length; i++) {
                final File candidate = new File(bashLocations[i]);
                if (candidate.isFile() && candidate.canExecute()) {
                    resolvedInterpreter = bashLocations[i];
                    break;
                }
            }
            if (resolvedInterpreter == null) {
                throw new IllegalStateException(
                        "no bash interpreter found at a known absolute path");
            }
        } else {
            boolean isAllowedAbsolutePath = false;
            for (int i = 0; i < bashLocations.length; i++) {
                if (bashLocations[i].equals(commandParts[0])) {
                    isAllowedAbsolutePath = true;
                    break;
                }
            }
            if (!isAllowedAbsolutePath) {
                throw new IllegalStateException(
                        "unexpected interpreter in invocation.command: " + commandParts[0]);
            }
            final File candidate = new File(commandParts[0]);
            if (!candidate.isFile() || !candidate.canExecute()) {
                throw new IllegalStateException(
                        "allowlisted interpreter path is not a usable executable: " + commandParts[0]);
            }
            resolvedInterpreter = commandParts[0];
        }
        // The resolved absolute path replaces the first word in place, so from here on
        // commandParts is the command for a direct launch.
        commandParts[0] = resolvedInterpreter;
        diag.say(TAG + "interpreter pinned - " + resolvedInterpreter);

        //effective/real uid as seen by a child process, -1 when it cannot be determined
        class CredentialProbe {
            private final String[] idPaths = new String[]{"/usr/bin/id", "/bin/id"};
            private final int PROBE_OUTPUT_CAP = 64;
            int uid(boolean real) {
                try {
                    String probe = null;
                    for (int i = 0; i < idPaths.length; i++) {
                        File f = new File(idPaths[i]);
                        if (f.isFile() && f.canExecute()) { probe = idPaths[i]; break; }
                    }
                    if (probe == null) return -1;
                    // id -u prints the effective uid, and adding -r prints the real uid instead.
                    final String[] args = real
                            ? new String[]{ probe, "-u", "-r" }
                            : new String[]{ probe, "-u" };
                    ProcessBuilder pb = new ProcessBuilder(args);
                    pb.redirectErrorStream(true);
                    final Process p = pb.start();
                    final StringBuilder out = new StringBuilder();
                    // Output is read on a separate thread, so a child that fills its pipe cannot
                    // block waitFor.
                    Thread t = new Thread(new Runnable() {
                        public void run() {
                            try {
                                BufferedReader r = new BufferedReader(
                                        new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8));
                                String line;
                                while ((line = r.readLine()) != null) {
                                    synchronized (out) {
                                        if (out.length() < PROBE_OUTPUT_CAP) out.append(line).append("\n");
                                    }
                                }
                            } catch (IOException e) {
                            }
                        }
                    });
                    t.start();
                    // After a timeout the child is force-killed, and the parse below works with
                    // whatever the reader captured.
                    if (!p.waitFor(3, TimeUnit.SECONDS)) p.destroyForcibly();
                    t.join(1000);
                    String text;
                    synchronized (out) { text = out.toString().trim(); }
                    // Only the first whitespace token is used, and it must be all digits: "0"
                    // gives 0, "501" gives 501, and empty output or "uid=0" gives -1.
                    String[] tok = text.split("\\s+");
                    if (tok.length == 0 || tok[0].length() == 0) return -1;
                    if (!tok[0].matches("[0-9]+")) return -1;
                    return Integer.parseInt(tok[0]);
                } catch (Exception e) {
                    System.out.println(TAG + "credential probe failed - " + e);
                    return -1;
                }
            }
        }
        // Two separate id children are run, one for each uid.
        final CredentialProbe credentialProbe = new CredentialProbe();
        final int effectiveUid = credentialProbe.uid(false);
        final int realUid = credentialProbe.uid(true);
        diag.say(TAG + "child credentials - euid=" + effectiveUid
                + ", ruid=" + realUid);
        // An indeterminate probe is logged here but is not fatal on its own; the launch choice
        // below decides what happens next.
        if (effectiveUid == -1 || realUid == -1) {
            String which;
            if (effectiveUid == -1 && realUid == -1) {
                which = "both the effective-uid and real-uid probes returned indeterminate";
            } else if (effectiveUid == -1) {
                which = "the effective-uid probe returned indeterminate";
            } else {
                which = "the real-uid probe returned indeterminate";
            }
            diag.say(TAG + "credential probe indeterminate - " + which);
        }
        // Launch table by probe result: euid 0 with ruid 0 launches directly; euid 0 with any
        // other ruid, including -1, adds -p; euid -1 adds -p on macOS and launches directly
        // elsewhere. Any other euid, such as 501, refuses to launch.
        String[] popen = commandParts;
        boolean privilegedLaunch = false;
        String euidReason = "";
        if (effectiveUid == -1 || effectiveUid == 0) {
            //bash -p keeps effective uid 0 when the real uid is not 0
            if (effectiveUid == 0 && realUid == 0) {
                euidReason = " (real uid already 0; bash has no euid to reset)";
            } else if (effectiveUid == 0) {
                privilegedLaunch = true;
                // The -p variant is rebuilt from the resolved interpreter and the two checked
                // words, for example /bin/bash -p install.sh --non-interactive.
                popen = new String[]{ resolvedInterpreter, "-p",
                        commandParts[1], commandParts[2] };
            } else if (Util.isMacOS()) {
                privilegedLaunch = true;
                popen = new String[]{ resolvedInterpreter, "-p",
                        commandParts[1], commandParts[2] };
            } else {
                euidReason = " (credential probe indeterminate; "
                        + "Linux already runs the installer as real root)";
            }
        } else {
            // A known non-zero euid ends the action here, before the process builder exists, so no
            // child is launched.
            throw new IllegalStateException("elevation was not granted: the child context reports euid "
            + effectiveUid + " (expected 0); " + "refusing to launch install.sh, "
            + "which would re-exec under sudo with no terminal attached");
        }
        if (privilegedLaunch) {
            diag.say(TAG + "launch mode = privileged shell - "
                    + resolvedInterpreter + " -p (preserves effective uid 0 across "
                    + "the bash startup euid reset)");
        } else {
            diag.say(TAG + "launch mode = direct" + euidReason);
        }

        // The builder is configured once and reused by every retry attempt; each start launches a
        // fresh child with the same command, directory and environment.
        ProcessBuilder pb = new ProcessBuilder(popen);
        // The working directory must be the extraction root, because the command names install.sh
        // by a relative path.
        pb.directory(extractionRoot);
        // stdout and stderr stay separate, so stderr alone can later be scanned for error markers
        // and warnings.
        pb.redirectErrorStream(false);
        //no terminal input for the child
        pb.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
        // Only PATH is replaced, and the rest of the inherited environment is kept. Commands that
        // install.sh runs by bare name are searched for in these directories, in this order.
        pb.environment().put("PATH",
                "/usr/bin:/bin:/usr/sbin:/sbin:/usr/local/bin:/opt/homebrew/bin");
        System.out.println(TAG + "child PATH pinned - "
                + "/usr/bin:/bin:/usr/sbin:/sbin:/usr/local/bin:/opt/homebrew/bin");
        System.out.println(TAG + "invoking " + String.join(" ", popen)
                + " (cwd=" + extractionRoot.getAbsolutePath() + ")");

        //SHA-256 over a sorted manifest of the staging tree (file sizes and content hashes)
        final class PayloadDigest {
            private final int READ_BUFFER_BYTES = 8192;
            String of(final Path root, final Path excludeFile)
                    throws IOException, NoSuchAlgorithmException {
                // One MessageDigest is reused. It is reset before each file and again before the
                // manifest is hashed, so per-file state never leaks into the final value.
                final MessageDigest md = MessageDigest.getInstance("SHA-256");
                final TreeMap<String, String> entries = new TreeMap<String, String>();
                Files.walkFileTree(root, new SimpleFileVisitor<Path>() {
                    @Override
                    public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                            throws IOException {
                        // The excluded path is matched with Path.equals, so it must have the same
                        // form as the walked paths. The caller passes real paths for both.
                        if (excludeFile != null && file.equals(excludeFile)) {
                            return FileVisitResult.CONTINUE;
                        }
                        if (Files.isSymbolicLink(file)) {
                            throw new IOException(
                                    "payload digest: symbolic link in staging tree: " + file);
                        }
                        if (!Files.isRegularFile(file, LinkOption.NOFOLLOW_LINKS)) {
                            throw new IOException(
                                    "payload digest: non-regular entry in staging tree: " + file);
                        }
                        md.reset();
                        long size = 0;
                        // Opening with NOFOLLOW_LINKS backs up the link check above.
                        InputStream in =
                                Files.newInputStream(file, LinkOption.NOFOLLOW_LINKS);
                        try {
                            byte[] buf = new byte[READ_BUFFER_BYTES];
                            int n;
                            // The size is counted from the bytes actually read rather than from
                            // the attributes, so it always matches the hashed content.
                            while ((n = in.read(buf)) > 0) {
                                md.update(buf, 0, n);
                                size += n;
                            }
                        } finally {
                            in.close();
                        }
                        entries.put(root.relativize(file).toString(),
                                "F\t" + size + "\t" + hex(md.digest()));
                        return FileVisitResult.CONTINUE;
                    }
                    @Override
                    public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
                            throws IOException {
                        if (Files.isSymbolicLink(dir)) {
                            throw new IOException(
                                    "payload digest: symbolic link in staging tree: " + dir);
                        }
                        // Relativizing the root against itself gives an empty string, which
                        // becomes the key of the root's own D entry.
                        entries.put(root.relativize(dir).toString(), "D");
                        return FileVisitResult.CONTINUE;
                    }
                    @Override
                    public FileVisitResult visitFileFailed(Path file, IOException exc)
                            throws IOException {
                        throw new IOException(
                                "payload digest: entry could not be read: " + file);
                    }
                });
                final StringBuilder manifest = new StringBuilder();
                // The entry count comes first, so two trees that differ only by an added or
                // removed entry also differ in the first line.
                manifest.append("N\t").append(entries.size()).append("\n");
                for (Map.Entry<String, String> entry : entries.entrySet()) {
                    manifest.append(entry.getKey()).append("\t").append(entry.getValue()).append("\n");
                }
                md.reset();
                // The manifest is encoded in UTF-8, so non-ASCII names hash the same whatever the
                // platform's default charset is.
                return hex(md.digest(manifest.toString().getBytes(StandardCharsets.UTF_8)));
            }
            /**
             * Emits two lowercase hex digits per byte, high nibble first: 0xAB gives "ab" and 0x0F
             * gives "0f". A 32-byte SHA-256 result becomes 64 characters.
             */
            private String hex(final byte[] b) {
                final StringBuilder s = new StringBuilder();
                for (int i = 0; i < b.length; i++) {
                    final int v = b[i] & 0xFF;
                    s.append(Character.forDigit(v >>> 4, 16));
                    s.append(Character.forDigit(v & 0x0F, 16));
                }
                return s.toString();
            }
        }

        //install.sh is run again only when the user chooses Retry after a Node.js failure, at most 5 runs
        boolean attemptPending = true;
        int attemptCount = 0;
        // attemptPending is cleared at the top of each pass and set again only by a Retry choice.
        // After the fifth run the loop ends even if Retry was chosen, and control falls through to
        // the final return.
        while (attemptPending && attemptCount < 5) {
            attemptPending = false;
            attemptCount++;
            // A dump left by an earlier attempt is removed before the tree is checked, so it does
            // not fail re-verification or change the digest.
            Files.deleteIfExists(extractionRoot.toPath().resolve("webadmin-install-diagnostics.log"));
            // Every check from here to the launch runs again on each attempt, since time passes
            // while the user reads a failure dialog.
            final Path execInstallScript = extractionRoot.toPath().resolve("install.sh");
            if (Files.isSymbolicLink(execInstallScript)
                    || !Files.isRegularFile(execInstallScript, LinkOption.NOFOLLOW_LINKS)) {
                throw new IllegalStateException(
                        "install.sh is not a regular file at execution time: " + execInstallScript);
            }
            final Object stagingDirDevNow = Files.getAttribute(stagingDir.toPath(),
                    "unix:dev", LinkOption.NOFOLLOW_LINKS);
            final Object stagingDirInoNow = Files.getAttribute(stagingDir.toPath(),
                    "unix:ino", LinkOption.NOFOLLOW_LINKS);
            final Object extractionRootDevNow = Files.getAttribute(extractionRoot.toPath(),
                    "unix:dev", LinkOption.NOFOLLOW_LINKS);
            final Object extractionRootInoNow = Files.getAttribute(extractionRoot.toPath(),
                    "unix:ino", LinkOption.NOFOLLOW_LINKS);
            final Object installScriptDevNow = Files.getAttribute(execInstallScript,
                    "unix:dev", LinkOption.NOFOLLOW_LINKS);
            final Object installScriptInoNow = Files.getAttribute(execInstallScript,
                    "unix:ino", LinkOption.NOFOLLOW_LINKS);
            final StringBuilder changedIdentities = new StringBuilder();
            // A replaced directory, or a file renamed over install.sh, has a new inode even if it
            // looks the same. Each mismatch is named here; for example, a new install.sh alone
            // gives a message ending in install.sh.
            if (!stagingDirDev.equals(stagingDirDevNow) || !stagingDirIno.equals(stagingDirInoNow)) {
                changedIdentities.append("staging directory ");
            }
            if (!extractionRootDev.equals(extractionRootDevNow) || !extractionRootIno.equals(extractionRootInoNow)) {
                changedIdentities.append("extraction root ");
            }
            if (!installScriptDev.equals(installScriptDevNow) || !installScriptIno.equals(installScriptInoNow)) {
                changedIdentities.append("install.sh ");
            }
            if (changedIdentities.length() > 0) {
                throw new IllegalStateException(
                        "staging tree identity changed between ownership and execution: "
                                + changedIdentities.toString().trim());
            }
            // The gate runs again on a freshly computed canonical path, so a staging path that now
            // resolves elsewhere is caught before the launch.
            final String executionGateReason =
                    new TempNamespaceGate().reasonIfNotContained(stagingDir.getCanonicalPath());
            if (executionGateReason != null) {
                System.out.println(TAG + "refusing to execute - " + executionGateReason);
                throw new IllegalStateException(
                        "staging directory failed the temp-namespace containment gate at execution time: "
                                + executionGateReason);
            }
            // The walk below and the digest both start from this real path, which is also the base
            // for the containment test in each entry check.
            final Path stagingRealPathAtExec = stagingDir.toPath().toRealPath(LinkOption.NOFOLLOW_LINKS);

            final int[] reverificationEntryCount = new int[1];
            // Checks one entry against the state the ownership walk set up: not a link, a regular
            // file when visited as a file, no group or other write bit, owner uid 0 and a real
            // path inside the staging tree.
            final class ReverificationEntry {
                void check(Path entry, boolean isFile) throws IOException {
                    final boolean isLink = Files.isSymbolicLink(entry);
                    final boolean nonRegularFile = isFile && !isLink
                            && !Files.isRegularFile(entry, LinkOption.NOFOLLOW_LINKS);
                    final boolean groupOrOtherWritable;
                    // A link skips the permission read and then fails the combined test right
                    // after, whatever its mode is.
                    if (isLink) {
                        groupOrOtherWritable = false;
                    } else {
                        final Set<PosixFilePermission> mode =
                                Files.getFileAttributeView(entry, PosixFileAttributeView.class,
                                        LinkOption.NOFOLLOW_LINKS).readAttributes().permissions();
                        groupOrOtherWritable =
                                mode.contains(PosixFilePermission.GROUP_WRITE)
                                || mode.contains(PosixFilePermission.OTHERS_WRITE);
                    }
                    if (isLink || nonRegularFile || groupOrOtherWritable) {
                        throw new IllegalStateException(
                                "payload mutated after validation: " + entry);
                    }
                    // The attribute comes back as an Object, so it is compared with equals against
                    // a boxed 0 rather than with ==.
                    if (!Integer.valueOf(0).equals(
                            Files.getAttribute(entry, "unix:uid", LinkOption.NOFOLLOW_LINKS))) {
                        throw new IllegalStateException(
                                "payload entry is not root-owned at execution time: " + entry);
                    }
                    if (!entry.toRealPath(LinkOption.NOFOLLOW_LINKS).startsWith(stagingRealPathAtExec)) {
                        throw new IllegalStateException(
                                "payload entry escapes the staging tree: " + entry);
                    }
                }
            }
            final ReverificationEntry reverificationEntry = new ReverificationEntry();
            // The counter includes the staging directory itself. It is only logged and is not
            // compared with the count from the ownership walk.
            Files.walkFileTree(stagingRealPathAtExec, new SimpleFileVisitor<Path>() {
                @Override
                public FileVisitResult visitFile(Path file, BasicFileAttributes attrs)
                        throws IOException {
                    reverificationEntryCount[0]++;
                    reverificationEntry.check(file, true);
                    return FileVisitResult.CONTINUE;
                }
                @Override
                public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs)
                        throws IOException {
                    reverificationEntryCount[0]++;
                    reverificationEntry.check(dir, false);
                    return FileVisitResult.CONTINUE;
                }
                @Override
                public FileVisitResult visitFileFailed(Path file, IOException exc)
                        throws IOException {
                    throw new IllegalStateException(
                            "payload entry could not be re-inspected at execution time: "
                                    + file + " (" + exc + ")");
                }
            });
            diag.say(TAG + "staging tree re-verified immediately before "
                    + "execution - " + reverificationEntryCount[0] + " entries");

            // The expected digest comes from an installer variable, and a blank value stops the
            // launch instead of skipping the content check.
            final String expectedPayloadDigest = (String) context.getVariable("webadmin_payload_digest");
            if (isBlank(expectedPayloadDigest)) {
                throw new IllegalStateException(
                        "payload content digest was not recorded at validation time; "
                                + "refusing to execute");
            }
            // The answers file is excluded because this action wrote it after the expected digest
            // was recorded; every other file must hash the same as before.
            final String executionDigest =
                    new PayloadDigest().of(stagingRealPathAtExec,
                            answersFile.toPath().toRealPath(LinkOption.NOFOLLOW_LINKS));
            // Only the expected value is trimmed. The computed value is lowercase hex, so an
            // expected value in uppercase would not match.
            if (!expectedPayloadDigest.trim().equals(executionDigest)) {
                throw new IllegalStateException(
                        "payload content changed between validation and execution");
            }
            diag.say(TAG + "payload content digest matched - "
                    + executionDigest);

            // start is called only after every check has passed, and nothing runs between the
            // digest comparison and this launch.
            final Process proc = pb.start();
            // diag2 holds stderr only. stdout lines reach the diagnostics buffer through diag.say
            // but are not kept here.
            final StringBuilder diag2 = new StringBuilder();
            //set when install.sh announces it re-runs itself under sudo
            final boolean[] sawRootReexecMarker = { false };
            // Each stream is drained on its own thread, so a child that fills either pipe never
            // stalls. Every line is prefixed and mirrored into the diagnostics buffer.
            Thread stdoutDrainer = new Thread(new Runnable() {
                public void run() {
                    try {
                        BufferedReader r = new BufferedReader(
                                new InputStreamReader(proc.getInputStream(), StandardCharsets.UTF_8));
                        String line;
                        while ((line = r.readLine()) != null) {
                            diag.say("WEBADMIN-SH: " + line);
                            if (line.indexOf("Root required. Re-running with sudo") >= 0) {
                                sawRootReexecMarker[0] = true;
                            }
                        }
                    } catch (IOException e) {
                        //Stream closed on process exit is the normal end of draining.
                    }
                }
            });
            Thread stderrDrainer = new Thread(new Runnable() {
                public void run() {
                    try {
                        BufferedReader r = new BufferedReader(
                                new InputStreamReader(proc.getErrorStream(), StandardCharsets.UTF_8));
                        String line;
                        while ((line = r.readLine()) != null) {
                            diag.say("WEBADMIN-SH: " + line);
                            synchronized (diag2) {
                                diag2.append(line).append("\n");
                                //Bounded: drop the oldest content if a pathological run exceeds the cap.
                                if (diag2.length() > 1024 * 1024) {
                                    // Example: at 1,048,600 characters the oldest 24 are removed,
                                    // which leaves exactly 1,048,576.
                                    diag2.delete(0, diag2.length() - 1024 * 1024);
                                }
                            }
                        }
                    } catch (IOException e) {
                        //Stream closed on process exit is the normal end of draining.
                    }
                }
            });
            // As daemon threads, the drainers do not keep the JVM alive if a descendant process
            // holds a pipe open after the child has exited.
            stdoutDrainer.setDaemon(true);
            stderrDrainer.setDaemon(true);
            stdoutDrainer.start();
            stderrDrainer.start();
            // A run longer than 30 minutes is killed. The drainers then get up to 5 seconds each,
            // and the timeout is thrown to the outer catch, which keeps the staging tree.
            if (!proc.waitFor(30, TimeUnit.MINUTES)) {
                proc.destroyForcibly();
                stdoutDrainer.join(5000);
                stderrDrainer.join(5000);
                diag.say(TAG + "install.sh did not complete within 30 minutes - "
                        + "child force-terminated");
                throw new IllegalStateException("install.sh did not complete within 30 minutes; "
                        + "staging tree retained at " + extractionRoot.getAbsolutePath());
            }
            final int exitCode = proc.exitValue();
            //both drainers share one 10s budget to reach EOF
            long drainDeadline = System.currentTimeMillis() + 10000;
            // Example: if stdout reaches EOF after 7 seconds, stderr gets about 3 seconds; if
            // stdout uses the full 10, stderr is not waited on at all.
            long drainRemaining = drainDeadline - System.currentTimeMillis();
            if (drainRemaining > 0) stdoutDrainer.join(drainRemaining);
            drainRemaining = drainDeadline - System.currentTimeMillis();
            if (drainRemaining > 0) stderrDrainer.join(drainRemaining);
            // Drainers that are still running are left behind as daemons, and the code goes on
            // with a snapshot of what they have captured so far.
            if (stdoutDrainer.isAlive() || stderrDrainer.isAlive()) {
                System.out.println(TAG + "install.sh output drain did not reach EOF within "
                        + "10s after the child exited - a surviving descendant still holds the pipe; "
                        + "continuing with the output captured so far");
            }
            // The copy is taken under the same lock the stderr drainer uses, so it is a consistent
            // snapshot even if that thread is still appending.
            final String stderrDiagnostics;
            synchronized (diag2) {
                stderrDiagnostics = diag2.toString();
            }

            // Exit 0 returns true from inside this branch; any other exit code falls through to
            // the failure handling below.
            if (exitCode == 0) {
                System.out.println(TAG + "install.sh completed successfully (exit 0)");
                System.out.println(TAG + "exit code family = success");

                //check the launchd/systemd service and stderr for warnings
                final List<String> successWarnings = new ArrayList<String>();
                String advisoryLoadCommand = null;
                if (Util.isMacOS()) {
                    // Returns 1 when launchctl print for the system-domain label exits 0, and 0
                    // when it reports the service as not found (the text could not find service,
                    // or exit 113). It returns -1 for everything else, including no binary, a
                    // 5-second timeout or an exception. detail records the command and a summary
                    // for the log.
                    class ServiceLoadProbe {
                        String detail = "";
                        private final int PROBE_OUTPUT_CAP = 4096;
                        int state(String[] paths, String label) {
                            try {
                                String exe = null;
                                for (int i = 0; i < paths.length; i++) {
                                    File f = new File(paths[i]);
                                    if (f.isFile() && f.canExecute()) { exe = paths[i]; break; }
                                }
                                if (exe == null) {
                                    detail = "no usable launchctl binary found among: "
                                            + String.join(", ", paths);
                                    return -1;
                                }
                                String[] args = new String[]{ exe, "print", "system/" + label };
                                ProcessBuilder pb = new ProcessBuilder(args);
                                pb.redirectErrorStream(true);
                                pb.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
                                final Process p = pb.start();
                                final StringBuilder out = new StringBuilder();
                                Thread t = new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            BufferedReader r = new BufferedReader(
                                                    new InputStreamReader(p.getInputStream(),
                                                            StandardCharsets.UTF_8));
                                            String line;
                                            while ((line = r.readLine()) != null) {
                                                synchronized (out) {
                                                    if (out.length() < PROBE_OUTPUT_CAP) {
                                                        out.append(line).append("\n");
                                                    }
                                                }
                                            }
                                        } catch (IOException e) {
                                        }
                                    }
                                });
                                t.setDaemon(true);
                                t.start();
                                if (!p.waitFor(5, TimeUnit.SECONDS)) {
                                    p.destroyForcibly();
                                    t.join(1000);
                                    detail = exe + " print system/" + label
                                            + " -> timeout, did not exit within 5s and was "
                                            + "force-terminated";
                                    return -1;
                                }
                                t.join(1000);
                                String text;
                                synchronized (out) { text = out.toString().trim(); }
                                int ec = p.exitValue();
                                // Newlines become " | " and the summary is cut to 200 characters,
                                // so it fits on one log line.
                                String summary = text.replace("\n", " | ");
                                if (summary.length() > 200) summary = summary.substring(0, 200);
                                if (ec == 0) {
                                    detail = exe + " print system/" + label + " -> exit=0, " + summary;
                                    return 1;
                                }
                                boolean neg = text.toLowerCase(Locale.ROOT).indexOf("could not find service") >= 0
                                        || ec == 113;
                                if (neg) {
                                    detail = exe + " print system/" + label + " -> exit=" + ec + ", "
                                            + summary;
                                    return 0;
                                }
                                detail = exe + " print system/" + label + " -> exit=" + ec + ", " + summary;
                                return -1;
                            } catch (Exception e) {
                                detail = "service load probe failed - " + e;
                                return -1;
                            }
                        }
                    }
                    ServiceLoadProbe probe = new ServiceLoadProbe();
                    int loadState = probe.state(launchctlPaths, "com.innovar.bridgelink-webadmin");
                    diag.say(TAG + "launchd registration state = "
                            + (loadState == 1 ? "loaded"
                                : loadState == 0 ? "not loaded" : "indeterminate")
                            + " - " + probe.detail);
                    final boolean plistExists =
                            new File("/Library/LaunchDaemons/"
                                    + "com.innovar.bridgelink-webadmin.plist").isFile();
                    diag.say(TAG + "plist isFile() observation (not a conclusion "
                            + "- absent and unreadable both read false) = " + plistExists);
                    final String bootstrapHint =
                            "sudo launchctl bootstrap system "
                            + "/Library/LaunchDaemons/"
                            + "com.innovar.bridgelink-webadmin.plist";
                    // The three probe results lead three ways: not loaded triggers one bootstrap
                    // attempt and a fresh probe, indeterminate only adds a warning, and loaded
                    // triggers a restart.
                    if (loadState == 0) {
                        diag.say(TAG + "attempting installer-side load in context "
                                + "euid=" + effectiveUid + ", ruid=" + realUid);
                        // Runs launchctl bootstrap system for the plist with a 15-second limit. It
                        // never throws and reports only through detail. Its exit code does not
                        // decide success; the follow-up probe does.
                        class ServiceBootstrapLoader {
                            String detail = "";
                            private final int LOADER_OUTPUT_CAP = 4096;
                            void attempt(String[] paths, String plist) {
                                try {
                                    String exe = null;
                                    for (int i = 0; i < paths.length; i++) {
                                        File f = new File(paths[i]);
                                        if (f.isFile() && f.canExecute()) { exe = paths[i]; break; }
                                    }
                                    if (exe == null) {
                                        detail = "no usable launchctl binary found among: "
                                                + String.join(", ", paths);
                                        return;
                                    }
                                    String[] args = new String[]{ exe, "bootstrap", "system", plist };
                                    ProcessBuilder pb = new ProcessBuilder(args);
                                    pb.redirectErrorStream(true);
                                    pb.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
                                    final Process p = pb.start();
                                    final StringBuilder out = new StringBuilder();
                                    Thread t = new Thread(new Runnable() {
                                        public void run() {
                                            try {
                                                BufferedReader r = new BufferedReader(
                                                        new InputStreamReader(p.getInputStream(),
                                                                StandardCharsets.UTF_8));
                                                String line;
                                                while ((line = r.readLine()) != null) {
                                                    synchronized (out) {
                                                        if (out.length() < LOADER_OUTPUT_CAP) {
                                                            out.append(line).append("\n");
                                                        }
                                                    }
                                                }
                                            } catch (IOException e) {
                                            }
                                        }
                                    });
                                    t.setDaemon(true);
                                    t.start();
                                    if (!p.waitFor(15, TimeUnit.SECONDS)) {
                                        p.destroyForcibly();
                                        t.join(1000);
                                        detail = exe + " bootstrap system " + plist
                                                + " -> timeout, did not exit within 15s and was "
                                                + "force-terminated";
                                        return;
                                    }
                                    t.join(1000);
                                    String text;
                                    synchronized (out) { text = out.toString().trim(); }
                                    int ec = p.exitValue();
                                    String summary = text.replace("\n", " | ");
                                    if (summary.length() > 200) summary = summary.substring(0, 200);
                                    detail = exe + " bootstrap system " + plist + " -> exit=" + ec
                                            + ", " + summary;
                                } catch (Exception e) {
                                    detail = "installer-side load failed - " + e;
                                }
                            }
                        }
                        ServiceBootstrapLoader loader = new ServiceBootstrapLoader();
                        loader.attempt(launchctlPaths,
                                "/Library/LaunchDaemons/com.innovar.bridgelink-webadmin.plist");
                        diag.say(TAG + "installer-side load - " + loader.detail);
                        // A new probe instance is used, so the detail from the first probe is not
                        // mixed into this one.
                        int loadStateAfter =
                                new ServiceLoadProbe().state(launchctlPaths,
                                        "com.innovar.bridgelink-webadmin");
                        diag.say(TAG + "launchd registration state after load = "
                                + (loadStateAfter == 1 ? "loaded"
                                    : loadStateAfter == 0 ? "not loaded" : "indeterminate"));
                        if (loadStateAfter == 1) {
                            diag.say(TAG + "WebAdmin LaunchDaemon loaded "
                                    + "by installer - reporting clean success");
                        } else {
                            successWarnings.add("the WebAdmin LaunchDaemon is registered "
                                    + "but not loaded");
                            advisoryLoadCommand = bootstrapHint;
                        }
                    } else if (loadState == -1) {
                        successWarnings.add("whether the WebAdmin LaunchDaemon is loaded "
                                + "could not be confirmed");
                        advisoryLoadCommand = bootstrapHint;
                    } else {
                        //already loaded: restart so the current configuration is applied
                        diag.say(TAG + "WebAdmin LaunchDaemon already loaded "
                                + "(re-run) - restarting to apply current webadmin.conf");
                        // Runs launchctl kickstart -k on the system-domain label with a 15-second
                        // limit. exitCode starts at Integer.MIN_VALUE and is set only once the
                        // child exits, so no binary, a timeout or an exception all read as a
                        // failed restart below.
                        class ServiceRestarter {
                            String detail = "";
                            int exitCode = Integer.MIN_VALUE;
                            private final int RESTART_OUTPUT_CAP = 4096;
                            void attempt(String[] paths, String label) {
                                try {
                                    String exe = null;
                                    for (int i = 0; i < paths.length; i++) {
                                        File f = new File(paths[i]);
                                        if (f.isFile() && f.canExecute()) { exe = paths[i]; break; }
                                    }
                                    if (exe == null) {
                                        detail = "no usable launchctl binary found among: "
                                                + String.join(", ", paths);
                                        return;
                                    }
                                    String[] args =
                                            new String[]{ exe, "kickstart", "-k",
                                                    "system/" + label };
                                    ProcessBuilder pb = new ProcessBuilder(args);
                                    pb.redirectErrorStream(true);
                                    pb.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
                                    final Process p = pb.start();
                                    final StringBuilder out = new StringBuilder();
                                    Thread t = new Thread(new Runnable() {
                                        public void run() {
                                            try {
                                                BufferedReader r = new BufferedReader(
                                                        new InputStreamReader(p.getInputStream(),
                                                                StandardCharsets.UTF_8));
                                                String line;
                                                while ((line = r.readLine()) != null) {
                                                    synchronized (out) {
                                                        if (out.length() < RESTART_OUTPUT_CAP) {
                                                            out.append(line).append("\n");
                                                        }
                                                    }
                                                }
                                            } catch (IOException e) {
                                            }
                                        }
                                    });
                                    t.setDaemon(true);
                                    t.start();
                                    if (!p.waitFor(15, TimeUnit.SECONDS)) {
                                        p.destroyForcibly();
                                        t.join(1000);
                                        detail = exe + " kickstart -k system/" + label
                                                + " -> timeout, did not exit within 15s and was "
                                                + "force-terminated";
                                        return;
                                    }
                                    t.join(1000);
                                    String text;
                                    synchronized (out) { text = out.toString().trim(); }
                                    exitCode = p.exitValue();
                                    String summary = text.replace("\n", " | ");
                                    if (summary.length() > 200) summary = summary.substring(0, 200);
                                    detail = exe + " kickstart -k system/" + label + " -> exit="
                                            + exitCode + ", " + summary;
                                } catch (Exception e) {
                                    detail = "installer-side restart failed - " + e;
                                }
                            }
                        }
                        ServiceRestarter restarter = new ServiceRestarter();
                        restarter.attempt(launchctlPaths, "com.innovar.bridgelink-webadmin");
                        diag.say(TAG + "installer-side restart - " + restarter.detail);
                        if (restarter.exitCode == 0) {
                            diag.say(TAG + "WebAdmin restarted - current "
                                    + "webadmin.conf applied");
                        } else {
                            successWarnings.add("the running WebAdmin was not restarted, so a changed "
                                    + "deployment model or URL may not have taken effect");
                            advisoryLoadCommand =
                                    "sudo launchctl kickstart -k "
                                    + "system/com.innovar.bridgelink-webadmin";
                        }
                    }
                } else if (Util.isLinux()) {
                    // Maps systemctl is-active output to a state. Exit 0 with output exactly
                    // active gives 1. Output inactive, failed or deactivating gives 0 whatever the
                    // exit code. Anything else, such as activating, unknown output, no binary, a
                    // 5-second timeout or an exception, gives -1.
                    class SystemdServiceProbe {
                        String detail = "";
                        private final int PROBE_OUTPUT_CAP = 4096;
                        int state(String[] paths, String unit) {
                            try {
                                String exe = null;
                                for (int i = 0; i < paths.length; i++) {
                                    File f = new File(paths[i]);
                                    if (f.isFile() && f.canExecute()) { exe = paths[i]; break; }
                                }
                                if (exe == null) {
                                    detail = "no usable systemctl binary found among: "
                                            + String.join(", ", paths);
                                    return -1;
                                }
                                String[] args = new String[]{ exe, "is-active", unit };
                                ProcessBuilder pb = new ProcessBuilder(args);
                                pb.redirectErrorStream(true);
                                pb.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
                                final Process p = pb.start();
                                final StringBuilder out = new StringBuilder();
                                Thread t = new Thread(new Runnable() {
                                    public void run() {
                                        try {
                                            BufferedReader r = new BufferedReader(
                                                    new InputStreamReader(p.getInputStream(),
                                                            StandardCharsets.UTF_8));
                                            String line;
                                            while ((line = r.readLine()) != null) {
                                                synchronized (out) {
                                                    if (out.length() < PROBE_OUTPUT_CAP) {
                                                        out.append(line).append("\n");
                                                    }
                                                }
                                            }
                                        } catch (IOException e) {
                                        }
                                    }
                                });
                                t.setDaemon(true);
                                t.start();
                                if (!p.waitFor(5, TimeUnit.SECONDS)) {
                                    p.destroyForcibly();
                                    t.join(1000);
                                    detail = exe + " is-active " + unit
                                            + " -> timeout, did not exit within 5s and was "
                                            + "force-terminated";
                                    return -1;
                                }
                                t.join(1000);
                                String text;
                                synchronized (out) { text = out.toString().trim(); }
                                int ec = p.exitValue();
                                String summary = text.replace("\n", " | ");
                                if (summary.length() > 200) summary = summary.substring(0, 200);
                                // The output is trimmed and lowercased before the comparisons, so
                                // a trailing newline or different case does not matter.
                                String lower = text.toLowerCase(Locale.ROOT);
                                if (ec == 0 && lower.equals("active")) {
                                    detail = exe + " is-active " + unit + " -> exit=0, " + summary;
                                    return 1;
                                }
                                if (lower.equals("inactive") || lower.equals("failed")
                                        || lower.equals("deactivating")) {
                                    detail = exe + " is-active " + unit + " -> exit=" + ec + ", "
                                            + summary;
                                    return 0;
                                }
                                detail = exe + " is-active " + unit + " -> exit=" + ec + ", " + summary;
                                return -1;
                            } catch (Exception e) {
                                detail = "systemd service probe failed - " + e;
                                return -1;
                            }
                        }
                    }
                    SystemdServiceProbe probe = new SystemdServiceProbe();
                    int svcState = probe.state(systemctlPaths, "bridgelink-webadmin");
                    int activatingWaits = 0;
                    //a unit still "activating" is probed again, up to twice, one second apart
                    while (svcState == -1 && activatingWaits < 2
                            && probe.detail.toLowerCase(Locale.ROOT).contains("activating")) {
                        // The loop matches on detail, which includes the probe output, so output
                        // reading activating causes a wait. Output reading deactivating never gets
                        // here, because that case returns 0. An interrupt ends the waiting early
                        // with the last result.
                        try { Thread.sleep(1000L); } catch (InterruptedException ie) { break; }
                        probe = new SystemdServiceProbe();
                        svcState = probe.state(systemctlPaths, "bridgelink-webadmin");
                        activatingWaits++;
                    }
                    diag.say(TAG + "systemd unit state = "
                            + (svcState == 1 ? "active"
                                : svcState == 0 ? "confirmed not active" : "indeterminate")
                            + " - " + probe.detail);
                    // An active unit is restarted so that a re-run picks up the configuration just
                    // written. A unit that is not active, or whose state is indeterminate, only
                    // adds a warning and the advisory restart command.
                    if (svcState == 1) {
                        diag.say(TAG + "WebAdmin systemd unit is active "
                                + "- restarting to apply current webadmin.conf");
                        // Same shape as the launchd restarter: systemctl restart with a 15-second
                        // limit, and exitCode left at Integer.MIN_VALUE unless the child exits.
                        class SystemdServiceRestarter {
                            String detail = "";
                            int exitCode = Integer.MIN_VALUE;
                            private final int RESTART_OUTPUT_CAP = 4096;
                            void attempt(String[] paths, String unit) {
                                try {
                                    String exe = null;
                                    for (int i = 0; i < paths.length; i++) {
                                        File f = new File(paths[i]);
                                        if (f.isFile() && f.canExecute()) { exe = paths[i]; break; }
                                    }
                                    if (exe == null) {
                                        detail = "no usable systemctl binary found among: "
                                                + String.join(", ", paths);
                                        return;
                                    }
                                    String[] args = new String[]{ exe, "restart", unit };
                                    ProcessBuilder pb = new ProcessBuilder(args);
                                    pb.redirectErrorStream(true);
                                    pb.redirectInput(ProcessBuilder.Redirect.from(new File("/dev/null")));
                                    final Process p = pb.start();
                                    final StringBuilder out = new StringBuilder();
                                    Thread t = new Thread(new Runnable() {
                                        public void run() {
                                            try {
                                                BufferedReader r = new BufferedReader(
                                                        new InputStreamReader(p.getInputStream(),
                                                                StandardCharsets.UTF_8));
                                                String line;
                                                while ((line = r.readLine()) != null) {
                                                    synchronized (out) {
                                                        if (out.length() < RESTART_OUTPUT_CAP) {
                                                            out.append(line).append("\n");
                                                        }
                                                    }
                                                }
                                            } catch (IOException e) {
                                            }
                                        }
                                    });
                                    t.setDaemon(true);
                                    t.start();
                                    if (!p.waitFor(15, TimeUnit.SECONDS)) {
                                        p.destroyForcibly();
                                        t.join(1000);
                                        detail = exe + " restart " + unit
                                                + " -> timeout, did not exit within 15s and was "
                                                + "force-terminated";
                                        return;
                                    }
                                    t.join(1000);
                                    String text;
                                    synchronized (out) { text = out.toString().trim(); }
                                    exitCode = p.exitValue();
                                    String summary = text.replace("\n", " | ");
                                    if (summary.length() > 200) summary = summary.substring(0, 200);
                                    detail = exe + " restart " + unit + " -> exit=" + exitCode
                                            + ", " + summary;
                                } catch (Exception e) {
                                    detail = "installer-side systemd restart failed - " + e;
                                }
                            }
                        }
                        SystemdServiceRestarter restarter = new SystemdServiceRestarter();
                        restarter.attempt(systemctlPaths, "bridgelink-webadmin");
                        diag.say(TAG + "installer-side systemd restart - "
                                + restarter.detail);
                        if (restarter.exitCode == 0) {
                            diag.say(TAG + "WebAdmin systemd unit restarted - current "
                                    + "webadmin.conf applied");
                        } else {
                            // After a failed restart, a fresh probe chooses the wording: still
                            // active means the old process kept running, otherwise the unit went
                            // down.
                            if (new SystemdServiceProbe()
                                    .state(systemctlPaths, "bridgelink-webadmin") == 1) {
                                successWarnings.add("the running WebAdmin systemd unit could not be "
                                        + "restarted, so a changed deployment model or URL may not "
                                        + "have taken effect");
                            } else {
                                successWarnings.add("the WebAdmin systemd unit did not come back up "
                                        + "after an in-place restart");
                            }
                            advisoryLoadCommand = "sudo systemctl restart bridgelink-webadmin";
                        }
                    } else if (svcState == 0) {
                        diag.say(TAG + "WebAdmin systemd unit is confirmed not active "
                                + "after install.sh's enable --now");
                        successWarnings.add("the WebAdmin systemd unit is not active after installation");
                        advisoryLoadCommand = "sudo systemctl restart bridgelink-webadmin";
                    } else {
                        successWarnings.add("whether the WebAdmin systemd unit is active "
                                + "could not be confirmed");
                        advisoryLoadCommand = "sudo systemctl restart bridgelink-webadmin";
                    }
                }
                // Scans stderr only, line by line and case-insensitively, for warning:, ignoring
                // lines that also contain expecting a launchagents path. Example: "Warning: disk
                // low" counts, while a warning line about expecting a LaunchAgents path does not.
                class SuccessWarningSniffer {
                    boolean sawWarningMarker(String stderrText) {
                        if (stderrText == null || stderrText.length() == 0) return false;
                        for (String line : stderrText.split("\n")) {
                            String t = line.toLowerCase(Locale.ROOT);
                            if (t.indexOf("warning:") >= 0) {
                                if (t.indexOf("expecting a launchagents path") >= 0) continue;
                                return true;
                            }
                        }
                        return false;
                    }
                }
                if (new SuccessWarningSniffer().sawWarningMarker(stderrDiagnostics)) {
                    successWarnings.add("install.sh reported a warning on stderr on an otherwise successful run");
                }
                // Any warning from service probing or from stderr makes this a success with
                // warnings: diagnostics are dumped, a dialog is shown and the staging tree is
                // kept.
                final boolean hasSuccessWarnings = !successWarnings.isEmpty();
                if (hasSuccessWarnings) {
                    StringBuilder warnBuf = new StringBuilder("WEBADMIN-INSTALL: exit 0 with warnings - ");
                    for (int w = 0; w < successWarnings.size(); w++) {
                        if (w > 0) warnBuf.append("; ");
                        warnBuf.append(successWarnings.get(w));
                    }
                    diag.say(warnBuf.toString());
                    // The dump happens before the dialog, so the file the message names already
                    // exists while the user reads it.
                    diag.dump(extractionRoot, "webadmin-install-diagnostics.log",
                            diagBuffer);
                    StringBuilder msg = new StringBuilder();
                    msg.append("BridgeLink WebAdmin was installed. The BridgeLink installation itself "
                            + "is complete, unaffected, and its service will start normally.\n\n");
                    msg.append("However, the install reported the following:\n\n");
                    for (int w = 0; w < successWarnings.size(); w++) {
                        msg.append(" - ").append(successWarnings.get(w)).append("\n\n");
                    }
                    msg.append("\n");
                    if (advisoryLoadCommand != null) {
                        msg.append("To complete WebAdmin's startup, run this command as root:\n\n")
                           .append(advisoryLoadCommand).append("\n\n");
                    }
                    msg.append("Diagnostics were written to ")
                       .append(new File(extractionRoot, "webadmin-install-diagnostics.log").getAbsolutePath());
                    Util.showWarningMessage(msg.toString());
                } else {
                    diag.say(TAG + "success path carried no warnings");
                }

                //the staging directory is only removed after a clean success
                if (!hasSuccessWarnings) try {
                    final File staging = extractionRoot.getParentFile();
                    final String cleanupCanonicalPath =
                            (staging == null) ? null : staging.getCanonicalPath();
                    // The gate runs a third time on the live parent path before anything is
                    // deleted; a failing gate only logs and keeps the tree.
                    final String deletionGateReason =
                            new TempNamespaceGate().reasonIfNotContained(cleanupCanonicalPath);
                    if (deletionGateReason != null) {
                        System.out.println(TAG + "refusing to delete staging dir - "
                                + deletionGateReason);
                    } else {
                        // The answers file is removed on its own first, though the recursive
                        // delete below would also reach it.
                        Files.deleteIfExists(answersFile.toPath());

                        // Deletes depth-first without following links: files in visitFile, and
                        // each directory in postVisitDirectory once its contents are gone. The
                        // first IOException stops the walk and is only logged, so part of the tree
                        // can remain.
                        class DirDeleter {
                            void deleteRecursively(File dir) {
                                if (dir == null
                                        || !Files.exists(dir.toPath(), LinkOption.NOFOLLOW_LINKS)) return;
                                try {
                                    Files.walkFileTree(dir.toPath(), new SimpleFileVisitor<Path>() {
                                        @Override
                                        public FileVisitResult visitFile(Path f, BasicFileAttributes a)
                                                throws IOException {
                                            Files.deleteIfExists(f);
                                            return FileVisitResult.CONTINUE;
                                        }
                                        @Override
                                        public FileVisitResult postVisitDirectory(Path d, IOException exc)
                                                throws IOException {
                                            Files.deleteIfExists(d);
                                            return FileVisitResult.CONTINUE;
                                        }
                                    });
                                } catch (IOException cleanupError) {
                                    System.out.println(TAG + "staging directory cleanup incomplete - "
                                            + cleanupError);
                                }
                            }
                        }
                        new DirDeleter().deleteRecursively(staging);
                        System.out.println(TAG + "staging directory removed after successful install");
                    }
                } catch (Exception cleanupError) {
                    System.out.println(TAG + "staging directory cleanup failed - " + cleanupError);
                }
                if (hasSuccessWarnings) {
                    System.out.println(TAG + "staging directory retained (exit 0 with warnings) at "
                            + extractionRoot.getAbsolutePath());
                }

                return true;
            }

            // From here the run has failed with a non-zero exit code. The code builds a family, a
            // detail and a remediation, then either offers Retry or shows a warning.
            System.out.println(TAG + "install.sh failed with exit code " + exitCode);

            final List<String> stderrLines = new ArrayList<String>();
            if (stderrDiagnostics != null && stderrDiagnostics.length() > 0) {
                // The -1 limit keeps empty lines here; the tail step below drops them again.
                for (final String line : stderrDiagnostics.split("\n", -1)) {
                    stderrLines.add(line);
                }
            }

            //the last "BL_ERROR:<code>:<message>" line on stderr wins
            String blCode = null;
            String blMessage = null;
            for (int i = 0; i < stderrLines.size(); i++) {
                String line = stderrLines.get(i);
                // A trailing carriage return is stripped, so lines written with CRLF parse the
                // same as plain ones.
                if (line.endsWith("\r")) line = line.substring(0, line.length() - 1);
                final String trimmed = line.trim();
                if (trimmed.startsWith("BL_ERROR:")) {
                    final String[] parts = trimmed.split(":", 3);
                    if (parts.length == 3 && parts[1].trim().matches("[0-9]+")) {
                        blCode = parts[1].trim();
                        blMessage = parts[2];
                    }
                }
            }

            final String detail;
            if (blCode == null) {
                System.out.println(TAG + "no BL_ERROR marker on stderr - "
                        + "falling back to exit code and stderr tail");
                //last 15 non-blank stderr lines, at most 2000 characters
                final List<String> nonBlank = new ArrayList<String>();
                for (int i = 0; i < stderrLines.size(); i++) {
                    if (stderrLines.get(i).trim().length() > 0) nonBlank.add(stderrLines.get(i));
                }
                final int start = Math.max(0, nonBlank.size() - 15);
                final StringBuilder tail = new StringBuilder();
                for (int i = start; i < nonBlank.size(); i++) {
                    if (tail.length() > 0) tail.append("\n");
                    tail.append(nonBlank.get(i));
                }
                String tailText = tail.toString();
                if (tailText.length() > 2000) {
                    tailText = tailText.substring(tailText.length() - 2000);
                }
                detail = tailText;
            } else {
                System.out.println(TAG + "BL_ERROR marker found - code="
                        + blCode + " message=" + blMessage);
                detail = blMessage;
            }
            //Exit code -> family mapping
            String family;
            String familyNote;
            // Exit code 1 is generic, and blocks of ten map to families: 10-19 answers, 20-29
            // environment, 30-39 privilege and OS, 40-49 filesystem; for example, 12 is answers.
            // Every other code, including 2 to 9 and anything above 49, is unknown.
            if (exitCode == 1) {
                family = "generic"; familyNote = "Unclassified failure.";
                System.out.println(TAG + "exit code family = generic");
            } else if (exitCode >= 10 && exitCode <= 19) {
                family = "answers";
                familyNote = "An answers-file/environment value failed validation.";
                System.out.println(TAG + "exit code family = answers");
            } else if (exitCode >= 20 && exitCode <= 29) {
                family = "environment";
                familyNote = "A required runtime dependency such as Node.js or openssl is missing or non-functional.";
                System.out.println(TAG + "exit code family = environment");
            } else if (exitCode >= 30 && exitCode <= 39) {
                family = "privilege_os";
                familyNote = "The invocation lacked required privilege or ran on an unsupported OS "
                        + "- not retryable by re-answering.";
                System.out.println(TAG + "exit code family = privilege_os");
            } else if (exitCode >= 40 && exitCode <= 49) {
                family = "filesystem";
                familyNote = "A filesystem write or verification step failed "
                        + "- potentially retryable after checking disk space and permissions.";
                System.out.println(TAG + "exit code family = filesystem");
            } else {
                family = "unknown"; familyNote = "Unrecognized exit code.";
                System.out.println(TAG + "exit code family = unknown");
            }
            //per-code remediation text
            String remediation = null;
            // Only the listed codes get remediation text. Other codes leave it null, and the
            // message then has no Remediation paragraph.
            switch (exitCode) {
                case 10: remediation = "BL_PORT invalid (not numeric). Set BL_PORT to a numeric value, e.g. 8444."; break;
                case 11: remediation = "BL_SERVER_URL missing the https:// prefix. Set BL_SERVER_URL to a URL beginning with https://."; break;
                case 12: remediation = "BL_SERVER_URLS has a non-https:// entry or fewer than 2 entries. Provide at least two comma-separated https:// URLs."; break;
                case 13: remediation = "BL_SAME_HOST not exactly 1, or conflicts with BL_SERVER_URL/BL_SERVER_URLS. Set BL_SAME_HOST=1 alone, with no BL_SERVER_URL/BL_SERVER_URLS set."; break;
                case 14: remediation = "No deployment model supplied under --non-interactive. Set exactly one of BL_SAME_HOST, BL_SERVER_URL, BL_SERVER_URLS."; break;
                case 15: remediation = "BL_ACCEPT_LICENSE missing or not exactly 1. Set BL_ACCEPT_LICENSE=1 after presenting both license documents."; break;
                case 20: remediation = "Node.js was not found on this host and no bundled runtime fallback was available. "
                        + "Until the WebAdmin payload's own runtime staging work lands, a host without Node.js preinstalled "
                        + "is the single most likely cause of this code today - install Node.js on this host and re-run."; break;
                case 21: remediation = "The Node.js installation found on this host is not functional. Verify that "
                        + "its binary runs and responds to --version, then re-run; a missing or broken Node.js on this "
                        + "host is the most likely cause of this code today."; break;
                case 22: remediation = "Required external tool missing (openssl). Install openssl and re-run."; break;
                case 30: remediation = "Not running as root. Invoke as root (install4j already holds elevation for this installation)."; break;
                case 31: remediation = "Unsupported OS. Run on Linux or macOS."; break;
                case 40: remediation = "The payload's configuration write/verify step failed. Check filesystem permissions and free space at the install directory."; break;
                default: break;
            }
            //exit codes 129..159 mean killed by signal (128 + signal number)
            if (exitCode > 128 && exitCode < 160) {
                // Example: exit 137 gives signal 9, SIGKILL, and 143 gives 15, SIGTERM; a signal
                // missing from this table is shown by number only. This replaces whatever family
                // and remediation were chosen above.
                final int signal = exitCode - 128;
                String signalName;
                switch (signal) {
                    case 9:  signalName = "SIGKILL"; break;
                    case 15: signalName = "SIGTERM"; break;
                    case 2:  signalName = "SIGINT"; break;
                    case 1:  signalName = "SIGHUP"; break;
                    case 6:  signalName = "SIGABRT"; break;
                    case 11: signalName = "SIGSEGV"; break;
                    case 13: signalName = "SIGPIPE"; break;
                    default: signalName = null; break;
                }
                family = "killed_by_signal";
                familyNote = "The process running the WebAdmin payload was killed by signal "
                        + signal + (signalName != null ? " (" + signalName + ")" : "")
                        + " rather than exiting on its own, so the payload's own exit codes do not apply.";
                remediation = "A signal death is the operating system or another process terminating the child, "
                        + "not the payload rejecting its input. If the signal is 9 (SIGKILL) on macOS, suspect a "
                        + "security policy killing the launched "
                        + "process: the 'WEBADMIN-INSTALL: launch mode = ...' line names the mechanism used, and "
                        + "the same command can be reproduced by hand from a Terminal as root to confirm it "
                        + "outside the installer. If the signal is 15 (SIGTERM) or 1 (SIGHUP), suspect the "
                        + "installer being closed or the session ending mid-install. Re-run the retry command "
                        + "below from a Terminal as root to see the payload's own output directly.";
                System.out.println(TAG + "failure family reclassified = killed_by_signal (signal "
                        + signal + (signalName != null ? " " + signalName : "") + ")");
            }
            //install.sh re-ran itself under sudo, which cannot prompt without a terminal
            final boolean rootReexecAttempted = sawRootReexecMarker[0] || (stderrDiagnostics != null
                    && (stderrDiagnostics.indexOf("sudo: a password is required") >= 0
                        || stderrDiagnostics.indexOf("sudo: a terminal is required to read the password") >= 0
                        || stderrDiagnostics.indexOf("sudo: no password was provided") >= 0
                        || stderrDiagnostics.indexOf("getcwd: cannot access parent directories") >= 0));
            // A signal death keeps its classification. Otherwise, the sudo marker on stdout or any
            // of these stderr texts reclassifies the failure as a privilege problem, with
            // remediation worded by whether the -p launch was used.
            if (rootReexecAttempted && !"killed_by_signal".equals(family)) {
                family = "privilege_shim";
                familyNote = "The WebAdmin payload re-executed itself under sudo because the process "
                        + "running it did not have a root effective user id, and sudo cannot prompt for a "
                        + "password with no terminal attached.";
                remediation = (privilegedLaunch
                        ? "This action launched install.sh through '" + resolvedInterpreter
                          + " -p', which exists precisely to preserve effective uid 0 across bash's "
                          + "startup euid reset - so reaching this message means the -p launch did not "
                          + "have that effect."
                        : "This action launched install.sh directly, without '-p', because the credential "
                          + "probe indicated a launch that preserves the effective uid was not needed.")
                        + " The diagnostics that identify why are written to "
                        + "'webadmin-install-diagnostics.log' in the retained staging directory named below "
                        + "- read the 'child credentials' and 'launch mode' lines there. WebAdmin can be "
                        + "completed by hand from a Terminal with the retry command below, run as root.";
                System.out.println(TAG + "failure family reclassified = privilege_shim");
            }
            // Node dependency markers on stderr reclassify the failure only when neither the
            // signal case nor the sudo case applied, giving the order signal, then privilege, then
            // Node.
            final boolean nodeDependencyFailure = stderrDiagnostics != null
                    && (stderrDiagnostics.indexOf("requires NODEJS_HOME to be set") >= 0
                        || stderrDiagnostics.indexOf("Node.js not functional at") >= 0);
            if (nodeDependencyFailure && !"killed_by_signal".equals(family)
                    && !"privilege_shim".equals(family)) {
                family = "node_missing";
                familyNote = "Node.js is missing or not functional on this host.";
                remediation = "Install Node.js on this host, then "
                        + "choose Retry below to re-run the WebAdmin install. Choosing "
                        + "\"Continue without WebAdmin\" completes BridgeLink without WebAdmin.";
                System.out.println(TAG + "failure family reclassified = node_missing");
            }

            // Retry is offered for the Node family and also for raw exit codes 20 and 21, even
            // when another family took precedence for the wording.
            final boolean nodeMissing = "node_missing".equals(family)
                    || exitCode == 20 || exitCode == 21;
            StringBuilder sb = new StringBuilder();
            sb.append("BridgeLink WebAdmin could not be installed.\n\n");
            sb.append("Exit code ").append(exitCode).append(" (").append(family).append("): ").append(familyNote).append("\n\n");
            if (remediation != null) {
                sb.append("Remediation: ").append(remediation).append("\n\n");
            }
            // The detail is left out for the Node family, whose remediation already says what to
            // do.
            if (detail != null && detail.length() > 0 && !"node_missing".equals(family)) {
                sb.append("Detail: ").append(detail).append("\n\n");
            }
            sb.append("The BridgeLink installation itself is complete and unaffected and the service will start normally.\n\n");
            // The manual retry instructions are left out when the dialog itself offers Retry.
            if (!nodeMissing) {
                sb.append("To retry, re-run 'bash install.sh --non-interactive' in ")
                  .append(extractionRoot.getAbsolutePath());
                sb.append(", or run 'bash install.sh --uninstall' there to reach a clean state "
                        + "- a failed install performs no automatic rollback and may have left an install "
                        + "directory, a registered service definition, a dependency tree and generated TLS "
                        + "material behind.");
            }
            diag.say("WARNING: BridgeLink WebAdmin installation failed - exit code "
                    + exitCode);

            // Dumped before any dialog, so the diagnostics file exists while the user decides.
            diag.dump(extractionRoot, "webadmin-install-diagnostics.log", diagBuffer);

            if (nodeMissing) {
                final String[] choices = new String[]{ "Retry", "Continue without WebAdmin" };
                int chosen;
                // Unattended runs and a cancelled dialog both choose index 1, continuing without
                // retry, so an unattended install never loops. The default option passed to the
                // dialog is also index 1.
                if (context.isUnattended()) {
                    chosen = 1;
                } else {
                    try {
                        chosen = Util.showOptionDialog(sb.toString(), choices, 1);
                    } catch (UserCanceledException uce) {
                        chosen = 1;
                    }
                }
                if (chosen == 0) {
                    System.out.println(TAG + "user chose Retry after Node-missing "
                            + "failure (attempt " + attemptCount + " of 5)");
                    // Setting the flag starts another pass of the loop, which re-runs every check
                    // and then install.sh with the same answers file.
                    attemptPending = true;
                }
            } else {
                Util.showWarningMessage(sb.toString());
            }
            // The staging tree is never deleted after a failed run, whether or not a retry
            // follows.
            System.out.println(TAG + "staging directory retained for retry at "
                    + extractionRoot.getAbsolutePath());
        }
        } catch (Exception e) {
            // Reached for any Exception from validation, ownership, the checks, a timeout or the
            // success path. The stack trace is appended to the buffer directly, just before the
            // dump.
            diag.say("WARNING: BridgeLink WebAdmin installation failed - " + e);
            final StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            diagBuffer.append(trace.toString()).append("\n");
            // extractionRoot is still null when the failure came before the variables were read;
            // in that case dump writes nothing and the hint below stays empty.
            diag.dump(extractionRoot, "webadmin-install-diagnostics.log", diagBuffer);
            String diagHint = "";
            if (extractionRoot != null) {
                diagHint = "\n\nDiagnostics for this failure were written to "
                        + new File(extractionRoot, "webadmin-install-diagnostics.log")
                              .getAbsolutePath()
                        + " (readable as root).";
            }
            Util.showWarningMessage(
                    "BridgeLink WebAdmin could not be installed: " + e
                    + "\n\nThe BridgeLink installation itself is complete and unaffected."
                    + "\n\nTo retry, re-run 'bash install.sh --non-interactive' "
                    + "in the extraction directory, or run 'bash install.sh --uninstall' "
                    + "there to reach a clean state." + diagHint);
        }
        // Reached after the catch, or after the retry loop ends without a success. true is
        // returned in every case that does not end in an Error.
        return true;
    }

}
