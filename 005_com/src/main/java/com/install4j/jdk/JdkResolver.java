// Stand-in for the desktop tool's JdkResolver (framework not in the tree; it finds JDKs through this module's
// JDK providers, so it is here and not in stubs/ide; see README).
package com.install4j.jdk;

import com.exe4j.common.ApplicationException;
import com.install4j.Install4JApplication;
import com.install4j.jdk.spi.CommonOperatingSystems;
import com.install4j.jdk.spi.JdkProvider;
import com.install4j.jdk.spi.JdkReleaseNode;
import com.welneria.internal.gui.BackgroundTask;
import org.apache.commons.compress.archivers.ArchiveEntry;
import org.apache.commons.compress.archivers.ArchiveInputStream;
import org.apache.commons.compress.archivers.tar.TarArchiveInputStream;
import org.apache.commons.compress.archivers.zip.ZipArchiveInputStream;
import org.apache.commons.compress.compressors.gzip.GzipCompressorInputStream;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.nio.file.Files;

/** Finds the home directory of a JDK: an installed one is where it is, a provider's release is downloaded and unpacked once into the data directory. */
public class JdkResolver {
    /** A JDK found on disk: the file of its release information in its home directory. */
    public static class ResolvedJdk {
        private final File file;
        public ResolvedJdk(File file) { this.file = file; }
        public File getFile() { return file; }
    }

    /** The JDK of the identity; null when the user declines the download. */
    public static ResolvedJdk resolve(JdkIdentity jdkIdentity, JdkDownloadProgress progress) throws IOException {
        if (jdkIdentity instanceof InstalledJdk installedJdk) {
            return new ResolvedJdk(new File(installedJdk.getHomeDirectory(), "release"));
        }
        JdkProvider provider = JdkProviders.INSTANCE.findProviderWithStatus(jdkIdentity.getId(), progress);
        JdkReleaseNode release = provider.getByConfigKey(jdkIdentity.getRelease());
        String platform = getPlatform();
        String url = release == null ? null : release.getDownloadUrl(platform);
        if (url == null) {
            throw new ApplicationException("JDK " + jdkIdentity.getRelease() + " of " + provider.getDisplayName() + " is not available for " + platform);
        }
        File directory = new File(Install4JApplication.getInstance().getDataDirectory(), "jdks/" + provider.getId() + "/" + jdkIdentity.getRelease() + "/" + platform);
        File archive = new File(directory.getParentFile(), release.getFileName(platform) != null ? release.getFileName(platform) : platform + (url.endsWith(".zip") ? ".zip" : ".tar.gz"));
        File completed = new File(directory, JdkInstallConstants.COMPLETED_MARKER);
        if (!completed.exists()) {
            if (!progress.askForDownload()) {
                return null;
            }
            progress.setStatusMessage("Downloading " + url);
            directory.mkdirs();
            try (InputStream in = URI.create(url).toURL().openStream()) {
                Files.copy(in, archive.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
            progress.setStatusMessage("Unpacking " + archive.getName());
            try (InputStream in = new BufferedInputStream(Files.newInputStream(archive.toPath()))) {
                unpack(archive.getName().endsWith(".zip") ? new ZipArchiveInputStream(in) : new TarArchiveInputStream(new GzipCompressorInputStream(in)),
                        directory, provider, jdkIdentity.getRelease(), platform, progress);
            }
            Files.createFile(completed.toPath());
        }
        String prefix = provider.detectDirectoryLayoutPrefix(platform, jdkIdentity.getRelease(), archive);
        return new ResolvedJdk(new File(new File(directory, prefix), "release"));
    }

    private static void unpack(ArchiveInputStream<?> archive, File directory, JdkProvider provider, String release, String platform, JdkDownloadProgress progress) throws IOException {
        for (ArchiveEntry entry = archive.getNextEntry(); entry != null; entry = archive.getNextEntry()) {
            if (progress.isCancelled()) {
                throw new BackgroundTask.CanceledException();
            }
            File target = new File(directory, provider.removeArchivePrefix(new File(entry.getName()), release, platform).getPath());
            if (!target.toPath().normalize().startsWith(directory.toPath().normalize())) {
                throw new IOException("Archive entry outside the JDK directory: " + entry.getName());
            }
            if (entry.isDirectory()) {
                target.mkdirs();
            } else {
                target.getParentFile().mkdirs();
                Files.copy(archive, target.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /** This machine's platform as the providers name it, e.g. linux-amd64. */
    private static String getPlatform() {
        String os = System.getProperty("os.name").toLowerCase(java.util.Locale.ROOT);
        String arch = System.getProperty("os.arch");
        return (os.startsWith("windows") ? CommonOperatingSystems.WINDOWS : os.startsWith("mac") ? CommonOperatingSystems.MACOS : CommonOperatingSystems.LINUX)
                + "-" + (arch.equals("x86_64") ? "amd64" : arch.equals("arm64") ? "aarch64" : arch);
    }

    /** The modules of the JDK whose file is given. */
    public static java.util.List<String> listModules(File file) {
        return ModuleListing.readModuleNames(file.getParentFile());
    }
}
