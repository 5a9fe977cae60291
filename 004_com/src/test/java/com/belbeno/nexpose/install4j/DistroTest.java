package com.belbeno.nexpose.install4j;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.hyperic.sigar.SysInfo;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

class DistroTest {

    /** System information as Sigar reports it for another distribution. */
    private static SigarSysInfoUtils reportedAs(String vendor, String vendorVersion) {
        SysInfo info = new SysInfo() {
            @Override
            public String getName() {
                return "Linux";
            }

            @Override
            public String getVendor() {
                return vendor;
            }

            @Override
            public String getVendorVersion() {
                return vendorVersion;
            }

            @Override
            public String getVersion() {
                return "5.10.0";
            }
        };
        return new SigarSysInfoUtils(info, new InstallerLogger());
    }

    @Test
    void thisDebianMachineGetsTheDebianLayerWhichAsksDpkg() throws Exception {
        ScriptRunner runner = Installer.start();
        Installer.assumeSystemInformation(runner);
        SigarSysInfoUtils sysInfo = (SigarSysInfoUtils) runner.getContext().getVariable("sysinfo");
        assumeTrue(sysInfo.isDebian(), "this machine runs " + sysInfo.getVendor());
        ILinuxDistroUtils distro = InstallerUtils.getDistroUtils(sysInfo);
        assertInstanceOf(DebianDistroUtils.class, distro);
        assertTrue(distro.isPkgInstalled("dpkg"));
        assertFalse(distro.isPkgInstalled("no-such-package-here"));
        assertFalse(distro.isSELinuxEnabled());
    }

    @Test
    void eachVendorGetsItsLayerAndAnUnknownOneNone() throws Exception {
        assertInstanceOf(UbuntuDistroUtils.class, InstallerUtils.getDistroUtils(reportedAs("Ubuntu", "22.04")));
        assertInstanceOf(CentOSDistroUtils.class, InstallerUtils.getDistroUtils(reportedAs("CentOS", "7")));
        assertInstanceOf(SUSEDistroUtils.class, InstallerUtils.getDistroUtils(reportedAs("SuSE", "15")));
        assertInstanceOf(RHELDistroUtils.class, InstallerUtils.getDistroUtils(reportedAs("Red Hat", "Enterprise Linux 8")));
        assertThrows(UnknownDistroException.class, () -> InstallerUtils.getDistroUtils(reportedAs("Gentoo", "2.14")));
    }

    @Test
    void packageNamesWithShellCharactersAreRefused() {
        DebianDistroUtils distro = new DebianDistroUtils();
        assertThrows(IllegalArgumentException.class, () -> distro.isPkgInstalled("dpkg; touch /tmp/x"));
        assertThrows(IllegalArgumentException.class, () -> distro.isPkgInstalled("$(id)"));
        assertEquals("(a|b)", distro.generatePattern(new LinkedHashSet<>(List.of("a", "b"))));
    }

    @Test
    void redHatSelinuxStateIsReadFromItsConfigFile(@TempDir Path dir) throws Exception {
        File config = dir.resolve("config").toFile();
        CentOSDistroUtils distro = new CentOSDistroUtils();
        Files.writeString(config.toPath(), "# SELINUX=enforcing\nSELINUX=disabled\n");
        assertFalse(distro.isSELinuxEnabledOnRedHatBasedLinux(config));
        Files.writeString(config.toPath(), "SELINUXTYPE=targeted\nSELINUX=permissive\n");
        assertTrue(distro.isSELinuxEnabledOnRedHatBasedLinux(config));
        assertFalse(distro.isSELinuxEnabledOnRedHatBasedLinux(dir.resolve("missing").toFile()));
    }

    @Test
    void aMissingOptionalPackageIsReportedAndAMissingRequiredOneEndsTheInstallation() throws Exception {
        DebianDistroUtils debian = new DebianDistroUtils();
        assumeTrue(new File("/usr/bin/dpkg").exists() && !debian.isScreenInstalled() && !debian.isPkgInstalled("libstdc++5"),
                "needs dpkg without the screen and libstdc++5 packages");
        ScriptRunner runner = Installer.start();
        runner.getContext().setVariable("sysinfo", reportedAs("Ubuntu", "22.04"));
        InputStream in = System.in;
        PrintStream out = System.out;
        ByteArrayOutputStream shown = new ByteArrayOutputStream();
        try {
            System.setOut(new PrintStream(shown, true, StandardCharsets.UTF_8));
            // Next on the optional package's dialog, then Exit, the only button of the required one's
            System.setIn(new ByteArrayInputStream("1\n1\n".getBytes(StandardCharsets.UTF_8)));
            new InstallerPackageChecks(runner.getContext()).doPackageChecks();
            assertEquals(1, runner.getContext().getExitCode());
            assertTrue(shown.toString(StandardCharsets.UTF_8).matches("(?s).*screen.*libstdc\\+\\+5.*"), shown.toString(StandardCharsets.UTF_8));
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
    }

    @Test
    void kernelsFromTwoPointSixOnAreSupported() {
        assertTrue(reportedAs("Ubuntu", "22.04").isSupportedLinuxKernelVersion());
    }

    @Test
    void commandsWithMuchOutputEnd() {
        String bothStreams = "head -c 1000000 /dev/zero; head -c 1000000 /dev/zero >&2; echo found";
        assertTimeoutPreemptively(Duration.ofSeconds(30), () -> {
            assertTrue(InstallerUtils.didCommandExecuteSuccessfully(new String[]{"sh", "-c", bothStreams}));
            assertTrue(InstallerUtils.didCommandOutputContainPattern(new String[]{"sh", "-c", bothStreams}, ".*found"));
        });
    }
}
