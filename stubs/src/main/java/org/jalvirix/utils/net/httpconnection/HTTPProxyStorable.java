// Stand-in for the download manager's stored proxy setting (outside framework; see README, stubs/). Its callers only
// read a list of them from an installer variable and print it, so it has no members.
package org.jalvirix.utils.net.httpconnection;

public class HTTPProxyStorable {
}
