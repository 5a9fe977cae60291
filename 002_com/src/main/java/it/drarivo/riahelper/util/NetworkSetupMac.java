/*
 * Manages macOS proxy bypass domain lists by running the networksetup command-line tool and
 * reading its output. It lists network services, reads and replaces a service's bypass list, and
 * adds one fixed local host name to every listed service. Each call starts a separate process and
 * waits for it to exit; errors are printed and turned into an empty list or false.
 */
package it.drarivo.riahelper.util;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class NetworkSetupMac {

    /**
     * Output is read only after the process has exited with code 0. A non-zero code or a failure
     * to start gives an empty list.
     */
    public static ArrayList<String> getNetworkServices() {

        ArrayList<String> retVal = new ArrayList<String>();

        ProcessBuilder pb = new ProcessBuilder("networksetup", "-listallnetworkservices");
        Process p;
        try {
            p = pb.start();
            p.waitFor();

            int code = p.exitValue();

            if (code != 0) {
                // command failed, an empty list is returned
            } else {

                BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));

                String line = "";

                while ((line = reader.readLine()) != null) {

                    // skip the header line and disabled services, both marked with an asterisk
                    if (!line.contains("*")) {
                        retVal.add(line);
                    }
                }
            }
            // The process pipes are closed after each run to release their handles.
            p.getInputStream().close();
            p.getErrorStream().close();
            p.getOutputStream().close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retVal;
    }

    /**
     * A non-zero exit or any exception gives an empty list, which callers cannot tell apart from a
     * service with no bypass domains.
     */
    public static ArrayList<String> getProxyBypassDomains(String networkService) {

        ArrayList<String> retVal = new ArrayList<String>();

        ProcessBuilder pb = new ProcessBuilder("networksetup", "-getproxybypassdomains", networkService);
        Process p;
        try {
            p = pb.start();
            p.waitFor();

            int code = p.exitValue();

            if (code != 0) {
                // command failed, an empty list is returned
            } else {

                BufferedReader reader = new BufferedReader(new InputStreamReader(p.getInputStream()));

                String line = "";

                while ((line = reader.readLine()) != null) {
                    // domains never contain spaces; such a line is a status message
                    if (!line.contains(" ")) {
                        retVal.add(line);
                    }
                }
            }
            p.getInputStream().close();
            p.getErrorStream().close();
            p.getOutputStream().close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return retVal;
    }

    /**
     * Returns true only when networksetup exits with code 0. A null or empty array is sent as the
     * single argument "Empty", the same word the single-domain overload below treats as meaning no
     * domain.
     */
    public static boolean setProxyBypassDomains(String networkService, String[] domains) {

        boolean bOk = false;

        String[] arguments = null;

        if (domains == null || domains.length == 0) {
            arguments = new String[] { "networksetup" , "-setproxybypassdomains", networkService,  "Empty"};
        }
        else {

            String[] part = new String[] { "networksetup" , "-setproxybypassdomains", networkService };
            ArrayList<String> list = new ArrayList<String>();
            list.add("networksetup");
            list.add("-setproxybypassdomains");
            list.add(networkService);
            // Each domain becomes a separate argument after the service name, and the call
            // replaces the whole list. Example: service "Wi-Fi" with {"a.example", "b.example"}
            // runs networksetup -setproxybypassdomains Wi-Fi a.example b.example.
            list.addAll(Arrays.asList(domains));

            arguments = list.toArray(new String[list.size()]);
        }

        // ProcessBuilder passes arguments straight to the program without a shell, so service
        // names that contain spaces need no quoting.
        ProcessBuilder pb = new ProcessBuilder(arguments);

        Process p;

        try {
            p = pb.start();
            p.waitFor();

            int code = p.exitValue();

            if (code != 0) {
                // command failed, false is returned
            } else {
                bOk = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return bOk;
    }

    /**
     * A null, empty or "Empty" domain clears the list; any other value replaces the list with that
     * one domain.
     */
    public static boolean setProxyBypassDomains(String networkService, String domain) {

        String[] domains = null;

        if (domain != null && !domain.equals("Empty") && !domain.isEmpty()) {
            domains = new String[] { domain };
        }

        return setProxyBypassDomains(networkService, domains);
    }

    /**
     * Works as read, append, write back, so existing entries are kept. It returns true without
     * writing when the domain is already present. If the read fails, the list comes back empty, so
     * the write sends only this domain.
     */
    public static boolean addProxyBypassDomain(String networkService, String domain) {

        ArrayList<String> domains = getProxyBypassDomains(networkService);

        if (!domains.contains(domain)) {
            domains.add(domain);

            return setProxyBypassDomains(networkService, domains.toArray(new String[domains.size()]));
        }

        return true;
    }

    public static boolean addLocalhostDrariVoBypassForAllAdapters() {

        boolean opSuccess = true;
        ArrayList<String> ns = getNetworkServices();

        for (String service : ns) {
            // &= evaluates both sides, so every service is tried even after a failure. The result
            // is true only if all updates succeed, and also when no services are listed.
            opSuccess &= addProxyBypassDomain(service, "localhost.vendor.example");
        }

        return opSuccess;
    }
}
