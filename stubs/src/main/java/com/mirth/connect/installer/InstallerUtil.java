// Stand-in for the integration-engine installer's InstallerUtil (outside code that no registry serves; see README,
// stubs/): fills installer variables into property files, secures a custom installation directory, and downloads
// extension zips from the server that the system property "installer.extensions.url" names.
package com.mirth.connect.installer;

import com.install4j.api.context.InstallerContext;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryFlag;
import java.nio.file.attribute.AclEntryPermission;
import java.nio.file.attribute.AclEntryType;
import java.nio.file.attribute.AclFileAttributeView;
import java.nio.file.attribute.PosixFilePermissions;
import java.nio.file.attribute.UserPrincipalLookupService;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipFile;

public class InstallerUtil {
    private static final Pattern PROPERTY = Pattern.compile("^(\\s*([^#!=:\\s]+)\\s*[=:]\\s*)(.*)$");

    /** Sets every property of the file that has an installer variable of the same name to that variable's value. */
    public static void replaceProperties(File file, InstallerContext context) throws IOException {
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            Matcher matcher = PROPERTY.matcher(line);
            if (matcher.matches() && context.getVariable(matcher.group(2)) != null) {
                line = matcher.group(1) + context.getVariable(matcher.group(2)).toString().replace("\\", "\\\\");
            }
            lines.add(line);
        }
        Files.write(file.toPath(), lines, StandardCharsets.UTF_8);
    }

    /**
     * Gives a custom installation directory the permissions of the standard one: administrators and the system
     * account may change it, users may only read and run it.
     */
    public static void fixPermissions(InstallerContext context) throws IOException {
        Path dir = context.getInstallationDirectory().toPath();
        Files.createDirectories(dir);
        AclFileAttributeView view = Files.getFileAttributeView(dir, AclFileAttributeView.class);
        if (view == null) {
            Files.setPosixFilePermissions(dir, PosixFilePermissions.fromString("rwxr-xr-x"));
            return;
        }
        UserPrincipalLookupService users = dir.getFileSystem().getUserPrincipalLookupService();
        Set<AclEntryFlag> inherit = EnumSet.of(AclEntryFlag.FILE_INHERIT, AclEntryFlag.DIRECTORY_INHERIT);
        Set<AclEntryPermission> read = EnumSet.of(AclEntryPermission.READ_DATA, AclEntryPermission.READ_ATTRIBUTES,
                AclEntryPermission.READ_NAMED_ATTRS, AclEntryPermission.READ_ACL, AclEntryPermission.EXECUTE,
                AclEntryPermission.SYNCHRONIZE);
        List<AclEntry> acl = new ArrayList<>();
        for (String name : new String[] {"Administrators", "SYSTEM"}) {
            acl.add(AclEntry.newBuilder().setType(AclEntryType.ALLOW).setPrincipal(users.lookupPrincipalByGroupName(name))
                    .setPermissions(EnumSet.allOf(AclEntryPermission.class)).setFlags(inherit).build());
        }
        acl.add(AclEntry.newBuilder().setType(AclEntryType.ALLOW).setPrincipal(users.lookupPrincipalByGroupName("Users"))
                .setPermissions(read).setFlags(inherit).build());
        view.setAcl(acl);
    }

    /**
     * Downloads one zip per extension from {@code <installer.extensions.url>/<extension>-<baseVersion>.zip?key=<key>}
     * into the directory (null: the temporary directory, removed when the installer exits) and returns the zip files.
     */
    public static Set<File> getZippedDownloadFile(String key, String[] extensions, String baseVersion, File directory) throws IOException {
        String base = System.getProperty("installer.extensions.url");
        if (base == null) {
            throw new IOException("no extension server set (system property installer.extensions.url)");
        }
        Set<File> files = new LinkedHashSet<>();
        for (String extension : extensions) {
            File zip = directory == null ? File.createTempFile(extension + "-", ".zip") : new File(directory, extension + "-" + baseVersion + ".zip");
            if (directory == null) {
                zip.deleteOnExit();
            }
            URL url = new URL(base + "/" + URLEncoder.encode(extension, "UTF-8") + "-" + URLEncoder.encode(baseVersion, "UTF-8")
                    + ".zip?key=" + URLEncoder.encode(key, "UTF-8"));
            try (InputStream in = url.openStream()) {
                Files.copy(in, zip.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            try {
                new ZipFile(zip).close();
            } catch (IOException e) {
                zip.delete();
                throw e;
            }
            files.add(zip);
        }
        return files;
    }
}
