/*
 * Switches the Windows service named blservice to a chosen logon account. It builds a PowerShell
 * script, runs it, and reports whether the script exited with code 0. The account comes from the
 * installer variables service_account_type, service_account_user and service_account_password.
 * Only the custom-account choice makes the script first resolve the account's SID, grant it
 * SeServiceLogonRight through inline C# that calls the LSA API, and give it inherited Modify
 * rights on the install directory. The script is written to a temporary file that is deleted
 * afterwards, and its combined output is echoed line by line with a [BL-SVC] prefix.
 */
package com.install4j.script;

import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class I4jScript_Internal_290 extends Script {
    private static final long serialVersionUID = 1L;

    /**
     * Returns true without running anything for an unknown account type, or for a custom account
     * with a blank user name. Otherwise it returns true only when the script exits with 0. The
     * exit code shows which step stopped the script: 30 for the logon right, 40 for the ACL, 1
     * when the service is missing, and otherwise the ReturnValue of Win32_Service.Change.
     */
    private boolean eval(final InstallerContext installerContext, final InstallAction thisAction) throws Exception {
        String accountType = (String) installerContext.getVariable("service_account_type");
        String pass = "";
        boolean hasPass = false;
        String user;
        // A null type is handled like Local System, which sets the account LocalSystem with no
        // password.
        if (accountType != null && !"Local System".equals(accountType)) {
            if (!"Custom account...".equals(accountType)) {
                System.out.println("[BL-SVC] Unknown account type: " + accountType + ", leaving as LocalSystem");
                return true;
            }

            Object userObj = installerContext.getVariable("service_account_user");
            // The user name is trimmed but the password is not, so " svc " becomes "svc". An empty
            // password leaves hasPass false, so the script passes $null instead of a quoted
            // string.
            user = userObj != null ? userObj.toString().trim() : "";
            Object passObj = installerContext.getVariable("service_account_password");
            pass = passObj != null ? passObj.toString() : "";
            hasPass = !pass.isEmpty();
            if (user.isEmpty()) {
                System.out.println("[BL-SVC] Custom account: no username provided, leaving as LocalSystem");
                return true;
            }
        } else {
            user = "LocalSystem";
        }

        // Values are embedded in single-quoted PowerShell literals, so
        // single quotes are doubled.
        String escUser = user.replace("'", "''");
        // $null is left unquoted so PowerShell receives a null value rather than text. A password
        // it's becomes 'it''s'.
        String escPass = hasPass ? "'" + pass.replace("'", "''") + "'" : "$null";
        // Escaped because it is placed inside single quotes as $installDir further down.
        String installDir = installerContext.getInstallationDirectory().getAbsolutePath().replace("'", "''");
        // True only on the custom path, and that path reaches here only with a non-blank user.
        boolean isCustom = "Custom account...".equals(accountType);

        StringBuilder psBuilder = new StringBuilder();
        // Makes a failing cmdlet, such as Translate on an account that cannot be resolved, end the
        // script instead of going on to the next step.
        psBuilder.append("$ErrorActionPreference = 'Stop'\n");

        if (isCustom) {
            // A custom account gets SeServiceLogonRight and Modify access
            // on the install directory before the service is switched to it.
            // A leading `.\` is expanded to the local computer name first.
            psBuilder.append("$acct = '" + escUser + "'\n");
            // The Java string "\\" emits one backslash. On a computer named HOST, '.\svc' becomes
            // 'HOST\svc', because Substring(2) drops the two-character prefix.
            psBuilder.append("if ($acct.StartsWith('.\\')) { $acct = $env:COMPUTERNAME + '\\' + $acct.Substring(2) }\n");
            psBuilder.append("$sid = (New-Object System.Security.Principal.NTAccount($acct)).Translate([System.Security.Principal.SecurityIdentifier])\n");
            psBuilder.append("Write-Output ('ACCOUNT_SID=' + $sid.Value)\n");
            // The buffer is sized exactly to BinaryLength and filled from offset 0 by
            // GetBinaryForm. It becomes the sidBytes argument of AddRight.
            psBuilder.append("$sidBytes = New-Object -TypeName 'byte[]' -ArgumentList $sid.BinaryLength\n");
            psBuilder.append("$sid.GetBinaryForm($sidBytes, 0)\n");

            // Inline C# calling the LSA API to grant the logon right.
            psBuilder.append("$lsaSource = @'\n");
            psBuilder.append("using System;\n");
            psBuilder.append("using System.Runtime.InteropServices;\n");
            psBuilder.append("public class BlLsaRights {\n");
            psBuilder.append("    [StructLayout(LayoutKind.Sequential)]\n");
            psBuilder.append("    public struct LSA_UNICODE_STRING { public ushort Length; public ushort MaximumLength; public IntPtr Buffer; }\n");
            psBuilder.append("    [StructLayout(LayoutKind.Sequential)]\n");
            psBuilder.append("    public struct LSA_OBJECT_ATTRIBUTES { public int Length; public IntPtr RootDirectory; public IntPtr ObjectName; public uint Attributes; public IntPtr SecurityDescriptor; public IntPtr SecurityQualityOfService; }\n");
            psBuilder.append("    [DllImport(\"advapi32.dll\", PreserveSig = true)]\n");
            psBuilder.append("    public static extern uint LsaOpenPolicy(IntPtr SystemName, ref LSA_OBJECT_ATTRIBUTES ObjectAttributes, uint DesiredAccess, out IntPtr PolicyHandle);\n");
            psBuilder.append("    [DllImport(\"advapi32.dll\", PreserveSig = true)]\n");
            psBuilder.append("    public static extern uint LsaAddAccountRights(IntPtr PolicyHandle, byte[] AccountSid, LSA_UNICODE_STRING[] UserRights, uint CountOfRights);\n");
            psBuilder.append("    [DllImport(\"advapi32.dll\")]\n");
            psBuilder.append("    public static extern uint LsaClose(IntPtr PolicyHandle);\n");
            psBuilder.append("    [DllImport(\"advapi32.dll\")]\n");
            psBuilder.append("    public static extern uint LsaNtStatusToWinError(uint NtStatus);\n");
            // Opens the local policy (a zero system name), adds the one named right to the SID,
            // and returns a Win32 error code, where 0 means success.
            psBuilder.append("    public static uint AddRight(byte[] sidBytes, string rightName) {\n");
            psBuilder.append("        LSA_OBJECT_ATTRIBUTES attribs = new LSA_OBJECT_ATTRIBUTES();\n");
            psBuilder.append("        IntPtr policyHandle = IntPtr.Zero;\n");
            psBuilder.append("        uint status = LsaOpenPolicy(IntPtr.Zero, ref attribs, 0x00000810, out policyHandle);\n");
            // On an open failure it returns before the try, so LsaClose only ever runs on a handle
            // that was opened. The NT status is converted so that 0 still means success.
            psBuilder.append("        if (status != 0) { return LsaNtStatusToWinError(status); }\n");
            psBuilder.append("        try {\n");
            psBuilder.append("            LSA_UNICODE_STRING[] rights = new LSA_UNICODE_STRING[1];\n");
            psBuilder.append("            rights[0].Buffer = Marshal.StringToHGlobalUni(rightName);\n");
            // Both lengths are byte counts of UTF-16 text. "SeServiceLogonRight" has 19
            // characters, so Length is 38 and MaximumLength is 40, which adds 2 bytes for the
            // terminating null.
            psBuilder.append("            rights[0].Length = (ushort)(rightName.Length * 2);\n");
            psBuilder.append("            rights[0].MaximumLength = (ushort)((rightName.Length + 1) * 2);\n");
            psBuilder.append("            status = LsaAddAccountRights(policyHandle, sidBytes, rights, 1);\n");
            // Frees the unmanaged copy of the right name allocated by StringToHGlobalUni above.
            psBuilder.append("            Marshal.FreeHGlobal(rights[0].Buffer);\n");
            psBuilder.append("            return LsaNtStatusToWinError(status);\n");
            // The policy handle is closed whether the try block returns or throws.
            psBuilder.append("        } finally { LsaClose(policyHandle); }\n");
            psBuilder.append("    }\n");
            psBuilder.append("}\n");
            psBuilder.append("'@\n");
            // Add-Type compiles the here-string into the session. Text between @' and '@ is
            // literal, so PowerShell does not expand anything inside the C# source.
            psBuilder.append("Add-Type -TypeDefinition $lsaSource\n");
            psBuilder.append("$lsaResult = [BlLsaRights]::AddRight($sidBytes, 'SeServiceLogonRight')\n");
            psBuilder.append("Write-Output ('LOGON_RIGHT_RETURN=' + $lsaResult)\n");
            // Any nonzero code ends the script with 30 before the ACL or the service is touched.
            psBuilder.append("if ($lsaResult -ne 0) { exit 30 }\n");

            psBuilder.append("$installDir = '" + installDir + "'\n");
            // The ACL is granted by SID (`*S-...`) rather than by account name.
            psBuilder.append("$grantSpec = '*' + $sid.Value + ':(OI)(CI)M'\n");
            psBuilder.append("icacls $installDir /grant $grantSpec | ForEach-Object { Write-Output ('ICACLS: ' + $_) }\n");
            // $LASTEXITCODE holds the exit code of icacls, so a failed grant ends the script with
            // 40 before the service is changed.
            psBuilder.append("if ($LASTEXITCODE -ne 0) { Write-Output ('ACL_RETURN=' + $LASTEXITCODE); exit 40 }\n");
            // No exit on success: the service change below must still run.
            psBuilder.append("Write-Output 'ACL_RETURN=0'\n");
        }

        // The LocalSystem path starts here directly, with no rights or ACL steps.
        psBuilder.append("$svc = Get-WmiObject -Class Win32_Service -Filter \"Name='blservice'\"\n");
        psBuilder.append("if ($svc -eq $null) { Write-Output 'SERVICE_NOT_FOUND'; exit 1 }\n");
        // Win32_Service.Change takes eleven arguments, and $null leaves a setting unchanged. Only
        // the seventh and eighth arguments, the start name and its password, are set.
        psBuilder.append("$result = $svc.Change($null,$null,$null,$null,$null,$null,'" + escUser + "'," + escPass
                + ",$null,$null,$null)\n");
        psBuilder.append("Write-Output (\"CHANGE_RETURN=\" + $result.ReturnValue)\n");
        // Change's ReturnValue becomes the process exit code, so the Java side treats a 0 from
        // Change as success.
        psBuilder.append("exit $result.ReturnValue\n");

        // The file is created before the try, so the finally block deletes it whether the script
        // succeeds, fails or throws.
        File scriptFile = File.createTempFile("bl-svc-acct-", ".ps1");
        try {
            // Written as UTF-8 with a byte order mark.
            byte[] scriptBytes = psBuilder.toString().getBytes(StandardCharsets.UTF_8);
            // Three bytes are reserved ahead of the script text, which is then copied in at offset
            // 3.
            byte[] prefixed = new byte[scriptBytes.length + 3];
            prefixed[0] = (byte) 0xEF;
            prefixed[1] = (byte) 0xBB;
            prefixed[2] = (byte) 0xBF;
            System.arraycopy(scriptBytes, 0, prefixed, 3, scriptBytes.length);
            Files.write(scriptFile.toPath(), prefixed);

            List<String> cmdList = new ArrayList<String>();
            cmdList.add("powershell.exe");
            cmdList.add("-NoProfile");
            cmdList.add("-ExecutionPolicy");
            cmdList.add("Bypass");
            // -File runs the temporary script. Bypass lets it run whatever the machine's execution
            // policy is, and -NoProfile skips profile scripts.
            cmdList.add("-File");
            cmdList.add(scriptFile.getAbsolutePath());
            System.out.println("[BL-SVC] Applying service account: " + user
                + (isCustom ? " (custom account: granting SeServiceLogonRight + install-dir Modify ACL)" : ""));
            ProcessBuilder pb = new ProcessBuilder(cmdList);
            // stderr is merged into stdout so one reader drains all output and the child is not
            // held up on an unread error pipe.
            pb.redirectErrorStream(true);
            Process proc = pb.start();
            // Closed at once because nothing is ever sent to the script.
            proc.getOutputStream().close();
            // Reads until PowerShell closes its output. Only after that does waitFor collect the
            // exit code.
            try (BufferedReader psReader = new BufferedReader(new InputStreamReader(proc.getInputStream()))) {
                String outLine;
                while ((outLine = psReader.readLine()) != null) {
                    System.out.println("[BL-SVC] " + outLine);
                }
            }
            int exitCode = proc.waitFor();
            System.out.println("[BL-SVC] Service account apply exit code: " + exitCode);
            // Only exit code 0 counts as success. Codes 1, 30, 40 or any nonzero Change result
            // give false.
            return exitCode == 0;
        } finally {
            scriptFile.delete();
        }
    }

    @Override
    protected Object evaluate(final Object[] args) throws Exception {
        // args[0] is the installer context and args[1] the action. The boolean result is wrapped
        // as an object.
        return PrimitiveWrapper.wrap(eval((InstallerContext) args[0], (InstallAction) args[1]));
    }
}
