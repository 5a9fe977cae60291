package com.belbeno.nexpose.install4j;

import com.install4j.runtime.installer.helper.ScriptRunner;
import org.hyperic.sigar.SysInfo;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.LinkedHashSet;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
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
    void aMissingOptionalPackageIsReportedAndTheUserMayStop() throws Exception {
        assumeTrue(new File("/usr/bin/dpkg").exists() && !new DebianDistroUtils().isScreenInstalled(), "needs dpkg without the screen package");
        ScriptRunner runner = Installer.start();
        runner.getContext().setVariable("sysinfo", reportedAs("Ubuntu", "22.04"));
        InputStream in = System.in;
        try {
            System.setIn(new ByteArrayInputStream("1\n".getBytes(StandardCharsets.UTF_8)));
            assertTrue(new InstallerPackageChecks(runner.getContext()).doPackageChecks());
            assertNull(runner.getContext().getExitCode());
            System.setIn(new ByteArrayInputStream("2\n".getBytes(StandardCharsets.UTF_8)));
            new InstallerPackageChecks(runner.getContext()).doPackageChecks();
            assertEquals(1, runner.getContext().getExitCode());
        } finally {
            System.setIn(in);
        }
    }
}
