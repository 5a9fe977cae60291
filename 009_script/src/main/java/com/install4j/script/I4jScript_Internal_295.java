/*
 * Prepares an optional web admin add-on during installation. It picks the matching tarball in the
 * installation directory and checks its entry names with `tar -tzf`. It then extracts the tarball
 * into a new temp directory, checks the extracted tree and records a content digest, and reads and
 * validates the JSON manifest inside the payload. Results reach later installer steps only through
 * context variables, and `webadmin_prep_ok` becomes TRUE only as the last step. Any exception
 * thrown inside `eval` lands in one handler: it shows a warning, deletes the staging tree and sets
 * `webadmin_prep_ok` and `installWebAdmin` to FALSE. The local classes `StreamDrainer`,
 * `PayloadDigest` and `JsonParser` exist only inside `eval`, and `evaluate` is the entry point
 * that unpacks the context and action and calls it.
 */
package com.install4j.script;

import com.install4j.api.Util;
import com.install4j.api.actions.InstallAction;
import com.install4j.api.context.InstallerContext;
import com.install4j.runtime.installer.helper.Script;
import com.install4j.runtime.util.PrimitiveWrapper;

import java.io.BufferedReader;
import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

/**
 * Installer script with no instance state of its own besides the serial id; `evaluate` runs `eval`
 * once per call, and every result is written into the `InstallerContext`.
 */
public class I4jScript_Internal_295 extends Script {
   private static final long serialVersionUID = 1L;

   /**
    * Returns true on success and on failure alike, so the outcome is carried by the
    * `webadmin_prep_ok` and `installWebAdmin` context variables rather than by the return value;
    * `component` is accepted but not read.
    */
   private boolean eval(final InstallerContext context, final InstallAction component) throws Exception {
      // Cleared first so that any exit before the final assignment leaves the flag FALSE, even if
      // an earlier run had set it TRUE.
      context.setVariable("webadmin_prep_ok", Boolean.FALSE);
      // One-element holder, declared outside the try, so the catch block can find and delete the
      // staging directory once it has been created.
      final File[] stagingHolder = new File[1];

      try {
         File installDir = context.getInstallationDirectory();
         // `listFiles` returns null when the directory cannot be listed, which the check below
         // treats the same as finding no match.
         File[] candidates = installDir.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
               return name.startsWith("BridgeLink-WebAdmin") && name.endsWith("install.tar.gz");
            }
         });
         if (candidates == null || candidates.length == 0) {
            System.out.println("WEBADMIN-PREP: no payload tarball found in installation directory");
            throw new PrepFailure(this, "no payload tarball found in installation directory");
         }

         // Sorts names in descending string order so index 0 holds the greatest name, e.g. a name
         // containing "-2.0-" comes before one containing "-1.9-"; any other matches are ignored.
         Arrays.sort(candidates, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
               return ((File)b).getName().compareTo(((File)a).getName());
            }
         });
         final File tarball = candidates[0];
         System.out.println("WEBADMIN-PREP: located payload tarball " + tarball.getAbsolutePath());

         // The archive is listed before anything is extracted, so names can be checked without
         // writing any file.
         ProcessBuilder listBuilder = new ProcessBuilder("tar", "-tzf", tarball.getAbsolutePath());
         // Stdout and stderr stay separate: stdout carries the entry list and stderr is kept for
         // the failure message.
         listBuilder.redirectErrorStream(false);
         Process listProcess = listBuilder.start();

         final StringBuilder listOutput = new StringBuilder();
         final StringBuilder listError = new StringBuilder();

         // Copies a stream line by line into a buffer until end of stream; a read error just ends
         // the copy, and a null buffer means lines are read and discarded.
         class StreamDrainer implements Runnable {
         StreamDrainer(final InputStream src, final StringBuilder dst) {
            this.src = src;
            this.dst = dst;
         }

         private final InputStream src;
         private final StringBuilder dst;

         @Override
         public void run() {
            try {
               BufferedReader reader = new BufferedReader(new InputStreamReader(this.src));
               String line;
               while ((line = reader.readLine()) != null) {
                  if (this.dst != null) {
                     this.dst.append(line).append("\n");
                  }
               }
            } catch (Exception e) {
               return;
            }
         }
      }

         // Both pipes are drained on their own threads so the tar process cannot stall on a full
         // pipe while this thread waits for it to exit.
         Thread outThread = new Thread(new StreamDrainer(listProcess.getInputStream(), listOutput));
         Thread errThread = new Thread(new StreamDrainer(listProcess.getErrorStream(), listError));
         outThread.start();
         errThread.start();

         int listExit = listProcess.waitFor();
         // Joining after `waitFor` guarantees both buffers hold all output before `listExit` and
         // `listOutput` are read.
         outThread.join();
         errThread.join();

         if (listExit != 0) {
            throw new PrepFailure(this, "tar -tzf listing failed with exit code " + listExit + ": " + listError.toString());
         }

         // Lines that are empty after trimming are skipped below, including the empty piece that a
         // trailing newline would leave.
         String[] entries = listOutput.toString().split("\n");
         String topLevel = null;
         for (int i = 0; i < entries.length; i++) {
            String entry = entries[i].trim();
            if (!entry.isEmpty()) {
               // Rejects absolute names, names starting with a tilde, and any whole ".." segment,
               // e.g. "/etc/x", "~/x", "a/../b" and "a/.."; a name such as "a..b" passes because
               // only complete segments are matched.
               boolean unsafe = entry.startsWith("/")
                  || entry.startsWith("~")
                  || entry.equals("..")
                  || entry.startsWith("../")
                  || entry.contains("/../")
                  || entry.endsWith("/..");
               if (unsafe) {
                  System.out.println("WEBADMIN-PREP: tarball entry rejected as unsafe: " + entry);
                  throw new PrepFailure(this, "tarball entry rejected as unsafe: " + entry);
               }
               // The top-level name is the text before the first slash, e.g. "app/bin/run" gives
               // "app", and a bare "app" gives "app" itself.
               String top = entry.contains("/") ? entry.substring(0, entry.indexOf(47)) : entry;
               // The first non-empty entry fixes the expected top-level name, and every later
               // entry must match it, so a mix of "app/x" and "other/y" fails here.
               if (topLevel == null) {
                  topLevel = top;
               } else if (!topLevel.equals(top)) {
                  System.out.println("WEBADMIN-PREP: tarball entry rejected as unsafe: " + entry);
                  throw new PrepFailure(this, "tarball entries do not share a common top-level directory: " + entry);
               }
            }
         }

         // A new temp directory is made on each run. It is kept on success and removed on
         // failure.
         final File stagingDir = Files.createTempDirectory("bridgelink-webadmin-").toFile();
         // Stored as soon as it exists, so every failure from here on removes the directory in the
         // catch block.
         stagingHolder[0] = stagingDir;

         // `-C` makes tar write the entries beneath the new staging directory.
         ProcessBuilder extractBuilder = new ProcessBuilder("tar", "-xzf", tarball.getAbsolutePath(), "-C", stagingDir.getAbsolutePath());
         extractBuilder.redirectErrorStream(false);
         Process extractProcess = extractBuilder.start();

         final StringBuilder extractOutput = new StringBuilder();
         final StringBuilder extractError = new StringBuilder();

         Thread extractOutThread = new Thread(new StreamDrainer(extractProcess.getInputStream(), extractOutput));
         Thread extractErrThread = new Thread(new StreamDrainer(extractProcess.getErrorStream(), extractError));
         extractOutThread.start();
         extractErrThread.start();

         int extractExit = extractProcess.waitFor();
         extractOutThread.join();
         extractErrThread.join();

         if (extractExit != 0) {
            System.out.println("WEBADMIN-PREP: tar extraction failed with exit code " + extractExit);
            throw new PrepFailure(this, "tar extraction failed with exit code " + extractExit + ": " + extractError.toString());
         }

         System.out.println("WEBADMIN-PREP: extracted payload to " + stagingDir.getAbsolutePath());

         // Only directories are counted, e.g. one directory plus a stray top-level file passes,
         // while zero or two directories fail; a null listing counts as zero.
         File[] stagingEntries = stagingDir.listFiles();
         List dirs = new ArrayList();
         if (stagingEntries != null) {
            for (int i = 0; i < stagingEntries.length; i++) {
               if (stagingEntries[i].isDirectory()) {
                  dirs.add(stagingEntries[i]);
               }
            }
         }
         if (dirs.size() != 1) {
            throw new PrepFailure(this, "expected exactly one top-level directory in extracted payload, found " + dirs.size());
         }

         File payloadDir = (File)dirs.get(0);

         // Canonical paths are compared so that path spellings cannot hide an equal location; the
         // payload may be neither the fixed /opt path nor the installation directory, nor anything
         // below the installation directory.
         String payloadCanon = payloadDir.getCanonicalPath();
         String optCanon = new File("/opt/bridgelink-webadmin").getCanonicalPath();
         String installDirCanon = installDir.getCanonicalPath();

         boolean collides = payloadCanon.equals(optCanon)
            || payloadCanon.equals(installDirCanon)
            || payloadCanon.startsWith(installDirCanon + File.separator);
         if (collides) {
            System.out.println("WEBADMIN-PREP: extraction root refused - collides with a live install directory");
            throw new PrepFailure(this, "extraction root collides with a live install directory: " + payloadCanon);
         }

         // Real path of the staging root, used both as the boundary every walked entry must stay
         // under and as the root for the digest.
         final Path stagingReal = stagingDir.toPath().toRealPath(LinkOption.NOFOLLOW_LINKS);
         // Array so the anonymous visitor can increment a counter that the enclosing method reads
         // afterwards.
         final int[] entryCount = new int[1];

         // `PrepFailure` is unchecked, so when thrown from the visitor it passes out of
         // `walkFileTree` as-is and reaches the outer handler with its own message.
         Files.walkFileTree(stagingDir.toPath(), new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
               // The staging root itself is visited too, so a root holding one directory with two
               // files counts 4 entries.
               entryCount[0]++;
               // `walkFileTree` does not follow links by default, so a link, even one to a
               // directory, arrives here as a file and is caught by this check.
               if (Files.isSymbolicLink(file)) {
                  throw new PrepFailure(I4jScript_Internal_295.this, "payload contains a symbolic link: " + file);
               }
               // Refuses anything that is neither a directory nor a regular file, such as device
               // nodes or named pipes.
               if (!Files.isRegularFile(file, LinkOption.NOFOLLOW_LINKS)) {
                  throw new PrepFailure(I4jScript_Internal_295.this, "payload contains a non-regular file entry: " + file);
               }
               // Each entry's real path must lie under `stagingReal`; `Path.startsWith` compares
               // whole name elements, not characters.
               Path real = file.toRealPath(LinkOption.NOFOLLOW_LINKS);
               if (!real.startsWith(stagingReal)) {
                  throw new PrepFailure(I4jScript_Internal_295.this, "payload entry resolves outside the staging tree: " + file);
               }
               return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
               entryCount[0]++;
               if (Files.isSymbolicLink(dir)) {
                  throw new PrepFailure(I4jScript_Internal_295.this, "payload contains a symbolic link: " + dir);
               }
               Path real = dir.toRealPath(LinkOption.NOFOLLOW_LINKS);
               if (!real.startsWith(stagingReal)) {
                  throw new PrepFailure(I4jScript_Internal_295.this, "payload entry resolves outside the staging tree: " + dir);
               }
               return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
               throw new PrepFailure(I4jScript_Internal_295.this, "payload entry could not be inspected: " + file);
            }
         });
         System.out.println("WEBADMIN-PREP: payload tree verified - " + entryCount[0] + " entries, no links");

         // Computes a SHA-256 over a sorted listing of every entry (type, size and per-file hash).
         class PayloadDigest {
            private static final int READ_BUFFER_BYTES = 8192;

            /**
             * Renders each byte as two lowercase hex digits, e.g. 0x0A gives "0a" and 0xFF gives
             * "ff", so the output is twice as long as the input.
             */
            String hex(byte[] bytes) {
               StringBuilder hex = new StringBuilder();
               for (int i = 0; i < bytes.length; i++) {
                  int b = bytes[i] & 0xFF;
                  hex.append(Character.forDigit(b >>> 4 & 15, 16));
                  hex.append(Character.forDigit(b & 15, 16));
               }
               return hex.toString();
            }

            /**
             * Hashes each file, builds a sorted text listing of every entry and hashes that
             * listing; `skip`, when not null, names one file to leave out, and `md` is shared
             * between the per-file hashes and the final hash.
             */
            String of(final Path root, final Path skip) throws IOException, NoSuchAlgorithmException {
               final MessageDigest md = MessageDigest.getInstance("SHA-256");
               // A `TreeMap` keeps keys in string order, so the digest does not depend on the
               // order in which the walk visits entries.
               final TreeMap entries = new TreeMap();

               Files.walkFileTree(root, new SimpleFileVisitor<Path>() {
                  @Override
                  public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
                     if (skip != null && file.equals(skip)) {
                        return FileVisitResult.CONTINUE;
                     }
                     if (Files.isSymbolicLink(file)) {
                        throw new IOException("payload digest: symbolic link in staging tree: " + file);
                     }
                     if (!Files.isRegularFile(file, LinkOption.NOFOLLOW_LINKS)) {
                        throw new IOException("payload digest: non-regular entry in staging tree: " + file);
                     }

                     // The single `MessageDigest` is reused for every file, so it must be reset
                     // before each file starts.
                     md.reset();
                     long sizeBytes = 0L;
                     InputStream in = Files.newInputStream(file, LinkOption.NOFOLLOW_LINKS);
                     try {
                        byte[] buffer = new byte[READ_BUFFER_BYTES];
                        int read;
                        // Reads until `read` returns a non-positive count, summing the byte count
                        // that goes into the entry line.
                        while ((read = in.read(buffer)) > 0) {
                           md.update(buffer, 0, read);
                           sizeBytes += read;
                        }
                     } finally {
                        in.close();
                     }

                     // Keys are paths relative to `root`, so the same tree extracted to a
                     // different temp directory yields the same digest.
                     String rel = root.relativize(file).toString();
                     // File lines look like "F", a tab, the size and a tab, then the hex SHA-256
                     // of the contents, e.g. "F\t1024\t" followed by 64 hex digits.
                     entries.put(rel, "F" + "\t" + sizeBytes + "\t" + PayloadDigest.this.hex(md.digest()));
                     return FileVisitResult.CONTINUE;
                  }

                  @Override
                  public FileVisitResult preVisitDirectory(Path dir, BasicFileAttributes attrs) throws IOException {
                     if (Files.isSymbolicLink(dir)) {
                        throw new IOException("payload digest: symbolic link in staging tree: " + dir);
                     }

                     // The root relativizes to an empty path, so the root itself is listed as a
                     // "D" entry with an empty key and is included in the count.
                     String rel = root.relativize(dir).toString();
                     entries.put(rel, "D");
                     return FileVisitResult.CONTINUE;
                  }

                  @Override
                  public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
                     // Any unreadable entry fails the whole digest with an `IOException`, which
                     // the outer handler reports with its class name.
                     throw new IOException("payload digest: entry could not be read: " + file);
                  }
               });

               StringBuilder canonical = new StringBuilder();

               // The first line records the entry count, so adding or removing even an empty
               // directory changes the digest.
               canonical.append("N" + "\t" + entries.size() + "\n");
               for (Map.Entry entry : (Set<Map.Entry>)entries.entrySet()) {
                  canonical.append(entry.getKey()).append("\t").append(entry.getValue()).append("\n");
               }

               // Reset once more so the final hash covers only the canonical listing and nothing
               // left over from the last file.
               md.reset();
               byte[] payloadHash = md.digest(canonical.toString().getBytes(StandardCharsets.UTF_8));
               return this.hex(payloadHash);
            }
         }

         PayloadDigest digester = new PayloadDigest();
         // Computed over the real staging root with nothing skipped and stored for later steps.
         String payloadDigest = digester.of(stagingReal, null);
         context.setVariable("webadmin_payload_digest", payloadDigest);
         System.out.println("WEBADMIN-PREP: payload content digest recorded - " + payloadDigest);

         // Both required files are looked up directly in the single payload directory found above,
         // not at any deeper level.
         File installScript = new File(payloadDir, "install.sh");
         File manifestFile = new File(payloadDir, "install-manifest.json");
         if (!installScript.isFile()) {
            System.out.println("WEBADMIN-PREP: payload missing required file install.sh");
            throw new PrepFailure(this, "payload missing required file install.sh");
         }
         if (!manifestFile.isFile()) {
            System.out.println("WEBADMIN-PREP: payload missing required file install-manifest.json");
            throw new PrepFailure(this, "payload missing required file install-manifest.json");
         }

         // The whole manifest is read into memory and decoded as UTF-8 before the parser checks
         // its size.
         byte[] manifestBytes = Files.readAllBytes(manifestFile.toPath());
         String jsonSrc = new String(manifestBytes, StandardCharsets.UTF_8);

         // A separate exception type lets the parse call below turn parser errors into
         // `PrepFailure` messages while other exceptions pass through unchanged.
         class JsonParseException extends RuntimeException {
            JsonParseException(String msg) {
               super(msg);
            }
         }

         // Recursive-descent parser over `text` with one cursor `pos`. Objects become
         // `LinkedHashMap`s that keep key order, arrays become `ArrayList`s, every number becomes
         // a `Double`, and JSON null becomes Java null.
         class JsonParser {
            private static final int MAX_DEPTH = 32;

            private final String text;
            private int pos = 0;

            JsonParser(String input) {
               // The cap is measured in UTF-8 bytes of the decoded text, so multibyte characters
               // count by their encoded length.
               if (input.getBytes(StandardCharsets.UTF_8).length > 1048576) {
                  throw new JsonParseException("manifest exceeds 1 MiB size cap");
               }
               this.text = input;
            }

            /**
             * The top-level value must be followed only by whitespace, e.g. "{} x" fails with the
             * trailing-content error.
             */
            Object parse() {
               this.skipWs();
               Object value = this.parseValue(0);
               this.skipWs();
               if (this.pos != this.text.length()) {
                  throw new JsonParseException("manifest has trailing non-whitespace content after the top-level value");
               }
               return value;
            }

            /**
             * Only space, tab, LF and CR count as whitespace; other characters stop the skip and
             * are left for the caller to reject.
             */
            private void skipWs() {
               while (this.pos < this.text.length()) {
                  char c = this.text.charAt(this.pos);
                  if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                     this.pos++;
                     continue;
                  }
                  break;
               }
            }

            /**
             * The top-level value is at depth 0 and each container passes depth + 1 to its
             * children, so a value nested more than 32 containers deep is rejected.
             */
            private Object parseValue(int depth) {
               if (depth > MAX_DEPTH) {
                  throw new JsonParseException("manifest nesting exceeds max depth 32");
               }
               this.skipWs();
               if (this.pos >= this.text.length()) {
                  throw new JsonParseException("unexpected end of manifest");
               }
               // Chooses the parser from the first character; anything else, e.g. a single quote
               // or a plus sign, is rejected at this position.
               char c = this.text.charAt(this.pos);
               if (c == '{') {
                  return this.parseObject(depth);
               } else if (c == '[') {
                  return this.parseArray(depth);
               } else if (c == '"') {
                  return this.parseString();
               } else if (c == 't' || c == 'f') {
                  return this.parseBoolean();
               } else if (c == 'n') {
                  return this.parseNull();
               } else if (c == '-' || c >= '0' && c <= '9') {
                  return this.parseNumber();
               } else {
                  throw new JsonParseException("unexpected character in manifest at position " + this.pos + ": " + c);
               }
            }

            /**
             * Entered with `pos` on the opening brace. An empty object returns at once; otherwise
             * each pass reads a quoted key, a colon, a value, then a comma or closing brace, so
             * "{\"a\":1,}" fails at the expected-key check.
             */
            private Map parseObject(int depth) {
               Map map = new LinkedHashMap();
               this.pos++;
               this.skipWs();
               if (this.pos < this.text.length() && this.text.charAt(this.pos) == '}') {
                  this.pos++;
                  return map;
               }
               while (true) {
                  this.skipWs();
                  if (this.pos >= this.text.length() || this.text.charAt(this.pos) != '"') {
                     throw new JsonParseException("expected string key in manifest object at position " + this.pos);
                  }
                  String key = this.parseString();
                  this.skipWs();
                  if (this.pos >= this.text.length() || this.text.charAt(this.pos) != ':') {
                     throw new JsonParseException("expected ':' after key in manifest object at position " + this.pos);
                  }
                  this.pos++;
                  Object value = this.parseValue(depth + 1);
                  // Duplicate keys are refused rather than letting a later value overwrite an
                  // earlier one, e.g. {"a":1,"a":2} fails.
                  if (map.containsKey(key)) {
                     throw new JsonParseException("duplicate key in manifest object: " + key);
                  }
                  map.put(key, value);
                  this.skipWs();
                  if (this.pos >= this.text.length()) {
                     throw new JsonParseException("unterminated manifest object");
                  }
                  char c = this.text.charAt(this.pos);
                  if (c == ',') {
                     this.pos++;
                  } else {
                     if (c == '}') {
                        this.pos++;
                        return map;
                     }
                     throw new JsonParseException("expected ',' or '}' in manifest object at position " + this.pos);
                  }
               }
            }

            /**
             * Same loop shape as objects; a trailing comma such as "[1,]" makes `parseValue` meet
             * ']' and fail with the unexpected-character error.
             */
            private List parseArray(int depth) {
               List list = new ArrayList();
               this.pos++;
               this.skipWs();
               if (this.pos < this.text.length() && this.text.charAt(this.pos) == ']') {
                  this.pos++;
                  return list;
               }
               while (true) {
                  Object value = this.parseValue(depth + 1);
                  list.add(value);
                  this.skipWs();
                  if (this.pos >= this.text.length()) {
                     throw new JsonParseException("unterminated manifest array");
                  }
                  char c = this.text.charAt(this.pos);
                  if (c == ',') {
                     this.pos++;
                  } else {
                     if (c == ']') {
                        this.pos++;
                        return list;
                     }
                     throw new JsonParseException("expected ',' or ']' in manifest array at position " + this.pos);
                  }
               }
            }

            /**
             * Entered with `pos` on the opening quote and returns with `pos` just past the closing
             * quote; raw control characters are copied unchanged.
             */
            private String parseString() {
               this.pos++;
               StringBuilder sb = new StringBuilder();

               while (true) {
                  if (this.pos >= this.text.length()) {
                     throw new JsonParseException("unterminated string in manifest");
                  }
                  char c = this.text.charAt(this.pos);
                  if (c == '"') {
                     this.pos++;
                     return sb.toString();
                  }
                  if (c == '\\') {
                     this.pos++;
                     if (this.pos >= this.text.length()) {
                        throw new JsonParseException("unterminated escape sequence in manifest string");
                     }
                     char esc = this.text.charAt(this.pos);
                     if (esc == '"') {
                        sb.append('"');
                     } else if (esc == '\\') {
                        sb.append('\\');
                     } else if (esc == '/') {
                        sb.append('/');
                     } else if (esc == 'b') {
                        sb.append('\b');
                     } else if (esc == 'f') {
                        sb.append('\f');
                     } else if (esc == 'n') {
                        sb.append('\n');
                     } else if (esc == 'r') {
                        sb.append('\r');
                     } else if (esc == 't') {
                        sb.append('\t');
                     } else {
                        if (esc != 'u') {
                           throw new JsonParseException("unknown escape sequence in manifest string: \\" + esc);
                        }
                        if (this.pos + 4 >= this.text.length()) {
                           throw new JsonParseException("truncated unicode escape in manifest string");
                        }
                        String hex = this.text.substring(this.pos + 1, this.pos + 5);
                        // Non-hex digits make `Integer.parseInt` throw `NumberFormatException`,
                        // which is not caught as a parse error and reaches the outer handler under
                        // its own class name.
                        sb.append((char)Integer.parseInt(hex, 16));
                        this.pos += 4;
                     }
                     this.pos++;
                  } else {
                     sb.append(c);
                     this.pos++;
                  }
               }
            }

            /**
             * Only the exact words are accepted at the cursor, e.g. "tru" fails; the character
             * after the word is not checked here.
             */
            private Boolean parseBoolean() {
               if (this.text.startsWith("true", this.pos)) {
                  this.pos += 4;
                  return Boolean.TRUE;
               } else if (this.text.startsWith("false", this.pos)) {
                  this.pos += 5;
                  return Boolean.FALSE;
               } else {
                  throw new JsonParseException("invalid literal in manifest at position " + this.pos);
               }
            }

            private Object parseNull() {
               if (this.text.startsWith("null", this.pos)) {
                  this.pos += 4;
                  return null;
               } else {
                  throw new JsonParseException("invalid literal in manifest at position " + this.pos);
               }
            }

            /**
             * Scans an optional minus, digits, an optional fraction and an optional exponent, then
             * lets `Double.parseDouble` decide, e.g. "12.5e3" gives 12500.0. A lone "-" passes the
             * length check, and `parseDouble` then throws `NumberFormatException`.
             */
            private Double parseNumber() {
               int start = this.pos;
               if (this.pos < this.text.length() && this.text.charAt(this.pos) == '-') {
                  this.pos++;
               }

               while (this.pos < this.text.length() && Character.isDigit(this.text.charAt(this.pos))) {
                  this.pos++;
               }

               if (this.pos < this.text.length() && this.text.charAt(this.pos) == '.') {
                  this.pos++;

                  while (this.pos < this.text.length() && Character.isDigit(this.text.charAt(this.pos))) {
                     this.pos++;
                  }
               }

               if (this.pos < this.text.length() && (this.text.charAt(this.pos) == 'e' || this.text.charAt(this.pos) == 'E')) {
                  this.pos++;
                  if (this.pos < this.text.length() && (this.text.charAt(this.pos) == '+' || this.text.charAt(this.pos) == '-')) {
                     this.pos++;
                  }

                  while (this.pos < this.text.length() && Character.isDigit(this.text.charAt(this.pos))) {
                     this.pos++;
                  }
               }

               if (this.pos == start) {
                  throw new JsonParseException("invalid number in manifest at position " + this.pos);
               }
               return Double.parseDouble(this.text.substring(start, this.pos));
            }
         }

         Object parsed;
         try {
            parsed = new JsonParser(jsonSrc).parse();
         } catch (JsonParseException pe) {
            throw new PrepFailure(this, "manifest parse failure: " + pe.getMessage());
         }

         if (!(parsed instanceof Map)) {
            throw new PrepFailure(this, "manifest top-level value is not a JSON object");
         }
         Map root = (Map)parsed;

         // The version must be a JSON string; a number such as 1.0 is a `Double` and is rejected
         // here.
         Object contractObj = root.get("contract_version");
         if (!(contractObj instanceof String)) {
            throw new PrepFailure(this, "manifest contract_version is missing or not a string");
         }
         String contractVersion = (String)contractObj;
         // The major part is the text before the first dot, e.g. "1.4.2" gives "1"; a version with
         // no dot is used whole.
         String majorToken = contractVersion.contains(".") ? contractVersion.substring(0, contractVersion.indexOf(46)) : contractVersion;
         int declaredMajor;
         try {
            declaredMajor = Integer.parseInt(majorToken);
         } catch (NumberFormatException nfe) {
            throw new PrepFailure(this, "manifest contract_version is not parseable: " + contractVersion);
         }
         final int SUPPORTED_CONTRACT_MAJOR = 1;
         // Only major version 1 is accepted, so "1.9" passes and "2.0" fails.
         if (declaredMajor != SUPPORTED_CONTRACT_MAJOR) {
            System.out.println("WEBADMIN-PREP: contract_version MAJOR mismatch");
            throw new PrepFailure(this, "contract_version MAJOR mismatch: manifest declares " + contractVersion + ", built against " + SUPPORTED_CONTRACT_MAJOR);
         }
         System.out.println("WEBADMIN-PREP: manifest parsed, contract_version=" + contractVersion);

         Object artifactObj = root.get("artifact");
         if (!(artifactObj instanceof Map)) {
            throw new PrepFailure(this, "manifest artifact object is missing");
         }
         Map artifact = (Map)artifactObj;
         Object rootObj = artifact.get("extraction_root");
         if (!(rootObj instanceof String)) {
            throw new PrepFailure(this, "manifest artifact.extraction_root is missing or not a string");
         }
         String declaredRoot = (String)rootObj;
         // One trailing slash is removed, e.g. "webadmin/" becomes "webadmin", so the value can
         // match the directory name on disk.
         if (declaredRoot.endsWith("/")) {
            declaredRoot = declaredRoot.substring(0, declaredRoot.length() - 1);
         }
         String actualRoot = payloadDir.getName();
         if (!declaredRoot.equals(actualRoot)) {
            System.out.println("WEBADMIN-PREP: extraction_root mismatch");
            throw new PrepFailure(this, "extraction_root mismatch: manifest declares " + declaredRoot + ", actual directory is " + actualRoot);
         }

         Object invocationObj = root.get("invocation");
         if (!(invocationObj instanceof Map)) {
            throw new PrepFailure(this, "manifest invocation object is missing");
         }
         Map invocation = (Map)invocationObj;

         Object answersFilenameObj = invocation.get("answers_filename");
         if (!(answersFilenameObj instanceof String) || ((String)answersFilenameObj).length() == 0) {
            throw new PrepFailure(this, "manifest invocation.answers_filename is missing or empty");
         }
         String answersFilename = (String)answersFilenameObj;

         // The filename must have no path separator of either kind and must not be "." or "..",
         // e.g. "answers.env" passes and "conf/answers.env" fails.
         boolean bareFilename = !answersFilename.contains("/")
            && !answersFilename.contains("\\")
            && !answersFilename.equals(".")
            && !answersFilename.equals("..");
         if (!bareFilename) {
            throw new PrepFailure(this, "manifest invocation.answers_filename is not a bare filename: " + answersFilename);
         }

         Object commandObj = invocation.get("command");
         if (!(commandObj instanceof String)) {
            throw new PrepFailure(this, "manifest invocation.command is missing or not a string");
         }
         String command = (String)commandObj;

         // Splits on runs of whitespace after trimming, e.g. "  bash  install.sh
         // --non-interactive" gives three tokens; an empty command gives one empty token, which
         // fails the interpreter check.
         String[] parts = command.trim().split("\\s+");
         final String[] BASH_INTERPRETERS = new String[]{"/bin/bash", "/usr/bin/bash", "/usr/local/bin/bash"};

         // Accepts a bare "bash" or one of the three listed absolute bash paths, and nothing else.
         boolean interpreterOk = "bash".equals(parts[0]);
         if (!interpreterOk) {
            for (int i = 0; i < BASH_INTERPRETERS.length; i++) {
               if (BASH_INTERPRETERS[i].equals(parts[0])) {
                  interpreterOk = true;
                  break;
               }
            }
         }

         // The command must be exactly interpreter, install.sh and --non-interactive, in that
         // order with no extra tokens.
         boolean commandOk = parts.length == 3
            && interpreterOk
            && "install.sh".equals(parts[1])
            && "--non-interactive".equals(parts[2]);
         if (!commandOk) {
            throw new PrepFailure(this, "manifest invocation.command has unexpected shape: " + command);
         }

         // Shell metacharacters, backslashes and newlines are refused in every token, even after
         // the exact-shape check above.
         for (int i = 0; i < parts.length; i++) {
            String token = parts[i];
            boolean bad = token.contains("\\")
               || token.contains(";")
               || token.contains("|")
               || token.contains("&")
               || token.contains("`")
               || token.contains("$")
               || token.contains("\n");
            // Only the interpreter token may be an absolute path.
            if (i != 0) {
               bad = bad || token.contains("/");
            }
            if (bad) {
               throw new PrepFailure(this, "manifest invocation.command token contains unexpected characters: " + token);
            }
         }
         System.out.println("WEBADMIN-PREP: interpreter accepted - " + parts[0]);

         // Stored only after both values have passed their checks; the command is stored exactly
         // as written in the manifest, untrimmed.
         context.setVariable("webadmin_answers_filename", answersFilename);
         context.setVariable("webadmin_install_command", command);

         Object licensesObj = root.get("licenses");
         if (!(licensesObj instanceof List)) {
            throw new PrepFailure(this, "manifest licenses is missing or not an array");
         }
         // Sorts a copy, leaving the parsed manifest list untouched; `Collections.sort` is stable,
         // so entries with equal order keep their manifest order.
         List licenses = new ArrayList((List)licensesObj);
         Collections.sort(licenses, new Comparator() {
            @Override
            public int compare(Object a, Object b) {
               // Each entry is cast to a `Map`, so a non-object entry throws `ClassCastException`
               // into the outer handler.
               return Double.compare(this.orderOf((Map)a), this.orderOf((Map)b));
            }

            private double orderOf(Map entry) {
               Object orderObj = entry.get("order");
               // A missing or non-numeric order sorts last, e.g. orders 2, none and 1 yield the
               // entries in order 1, 2, then none.
               return orderObj instanceof Double ? (Double)orderObj : Double.MAX_VALUE;
            }
         });
         // Stored before the size check, so a failing run still records how many entries the
         // manifest had.
         context.setVariable("webadmin_license_count", String.valueOf(licenses.size()));
         if (licenses.size() != 2) {
            System.out.println("WEBADMIN-PREP: licenses array has " + licenses.size());
            throw new PrepFailure(this, "licenses array has " + licenses.size() + " entries, expected exactly 2");
         }

         // Variable names are indexed by sorted position, so the entry with the lower order fills
         // the _1 variables.
         String[] LICENSE_VAR_TEXTS = new String[]{"webadmin_license_text_1", "webadmin_license_text_2"};
         String[] LICENSE_VAR_TITLES = new String[]{"webadmin_license_title_1", "webadmin_license_title_2"};
         String[] loadedTitles = new String[licenses.size()];

         for (int i = 0; i < licenses.size(); i++) {
            String licTitle;
            Map licEntry = (Map)licenses.get(i);
            Object pathObj = licEntry.get("path");
            Object titleObj = licEntry.get("title");
            if (!(pathObj instanceof String) || ((String)pathObj).length() == 0) {
               throw new PrepFailure(this, "license entry " + i + " path is missing or empty");
            }
            if (!(titleObj instanceof String)) {
               throw new PrepFailure(this, "license entry " + i + " title is missing");
            }

            String path = (String)pathObj;
            licTitle = (String)titleObj;
            // The path must be relative, contain no backslash and contain ".." nowhere at all,
            // even inside a name such as "a..txt".
            boolean pathGood = !path.startsWith("/")
               && !path.contains("\\")
               && !path.contains("..");
            if (!pathGood) {
               throw new PrepFailure(this, "license entry " + i + " path is unsafe: " + path);
            }

            // Canonical resolution checks that the file lands at or under the payload directory,
            // compared on the separator boundary.
            File licFile = new File(payloadDir, path);
            String licCanon = licFile.getCanonicalPath();
            String rootCanon = payloadDir.getCanonicalPath();
            boolean insideRoot = licCanon.equals(rootCanon) || licCanon.startsWith(rootCanon + File.separator);
            if (!insideRoot) {
               throw new PrepFailure(this, "license entry " + i + " path escapes the extraction root: " + path);
            }
            if (!licFile.isFile()) {
               throw new PrepFailure(this, "license entry " + i + " file does not exist: " + path);
            }

            // The whole file is read before the 1 MiB cap is compared, and it is decoded as UTF-8
            // for the context variable.
            byte[] licBytes = Files.readAllBytes(licFile.toPath());
            if (licBytes.length > 1048576) {
               throw new PrepFailure(this, "license entry " + i + " exceeds 1 MiB size cap: " + path);
            }
            String licText = new String(licBytes, StandardCharsets.UTF_8);

            context.setVariable(LICENSE_VAR_TEXTS[i], licText);
            context.setVariable(LICENSE_VAR_TITLES[i], licTitle);

            loadedTitles[i] = licTitle;
            System.out.println("WEBADMIN-PREP: license " + (i + 1) + " loaded - " + licTitle + " (" + licText.length() + " chars)");
         }

         Object keysObj = root.get("keys");
         if (!(keysObj instanceof List)) {
            throw new PrepFailure(this, "manifest keys is missing or not an array");
         }
         List keys = (List)keysObj;

         // Indexes key entries by name; entries without a string key are skipped, and a later
         // entry with the same name replaces an earlier one.
         Map keysByName = new LinkedHashMap();
         for (int i = 0; i < keys.size(); i++) {
            Map entry = (Map)keys.get(i);
            Object keyObj = entry.get("key");
            if (keyObj instanceof String) {
               keysByName.put((String)keyObj, entry);
            }
         }

         // Each of these three must exist, use validate_type "regex" and carry a string validate
         // pattern.
         String[] REQUIRED_KEYS = new String[]{"BL_PORT", "BL_SERVER_URL", "BL_SERVER_URLS"};

         for (int i = 0; i < REQUIRED_KEYS.length; i++) {
            String required = REQUIRED_KEYS[i];
            Map entry = (Map)keysByName.get(required);
            if (entry == null) {
               System.out.println("WEBADMIN-PREP: answer key validate_type is not regex: " + required);
               throw new PrepFailure(this, "manifest is missing required answer key: " + required);
            }

            if (!"regex".equals(entry.get("validate_type"))) {
               System.out.println("WEBADMIN-PREP: answer key validate_type is not regex: " + required);
               throw new PrepFailure(this, "answer key validate_type is not regex: " + required);
            }

            Object validateObj = entry.get("validate");
            if (!(validateObj instanceof String)) {
               throw new PrepFailure(this, "answer key validate is missing or not a string: " + required);
            }

            // A non-string or missing default is stored as an empty string, and the pattern is
            // stored for port validation.
            if ("BL_PORT".equals(required)) {
               Object defaultObj = entry.get("default");
               String defaultVal = defaultObj instanceof String ? (String)defaultObj : "";
               context.setVariable("webadmin_port_default", defaultVal);
               context.setVariable("webadmin_validate_port", (String)validateObj);

               // The manifest default is applied only when webadmin_port is unset, not a string,
               // or blank, so a value set earlier is kept.
               Object existing = context.getVariable("webadmin_port");
               String existingStr = existing instanceof String ? (String)existing : null;
               if (existingStr == null || existingStr.trim().length() == 0) {
                  context.setVariable("webadmin_port", defaultVal);
                  System.out.println("WEBADMIN-PREP: webadmin_port seeded from manifest default = " + defaultVal);
               } else {
                  System.out.println("WEBADMIN-PREP: webadmin_port already set - manifest default not applied");
               }
            } else if ("BL_SERVER_URL".equals(required)) {
               context.setVariable("webadmin_validate_server_url", (String)validateObj);
            } else if ("BL_SERVER_URLS".equals(required)) {
               context.setVariable("webadmin_validate_server_urls", (String)validateObj);
            }
         }

         Object keyGroupsObj = root.get("key_groups");
         if (!(keyGroupsObj instanceof List)) {
            throw new PrepFailure(this, "manifest key_groups is missing or not an array");
         }
         List keyGroups = (List)keyGroupsObj;

         // Uses the first group named deployment_model; later groups with that name are ignored.
         Map deploymentGroup = null;
         for (int i = 0; i < keyGroups.size(); i++) {
            Map group = (Map)keyGroups.get(i);
            if ("deployment_model".equals(group.get("name"))) {
               deploymentGroup = group;
               break;
            }
         }
         // The exit code must be a JSON number, which this parser always returns as a `Double`.
         boolean exitCodeFlagPresent = deploymentGroup != null && deploymentGroup.get("exit_code_when_unsatisfied") instanceof Double;

         // Collects the names of the keys that claim the deployment_model group; a `TreeSet` makes
         // the comparison order-free, so it must equal exactly the three expected names, no more
         // and no fewer.
         Set derivedMembers = new TreeSet();
         for (int i = 0; i < keys.size(); i++) {
            Map entry = (Map)keys.get(i);
            if ("deployment_model".equals(entry.get("group"))) {
               derivedMembers.add(entry.get("key"));
            }
         }
         final Set expectedDeploymentMembers = new TreeSet();
         expectedDeploymentMembers.add("BL_SERVER_URL");
         expectedDeploymentMembers.add("BL_SERVER_URLS");
         expectedDeploymentMembers.add("BL_SAME_HOST");
         if (!exitCodeFlagPresent || !derivedMembers.equals(expectedDeploymentMembers)) {
            System.out.println("WEBADMIN-PREP: deployment_model members mismatch");
            throw new PrepFailure(this, "deployment_model members mismatch: derived=" + derivedMembers);
         }

         // Absolute path of the payload directory inside the staging tree, which is kept on
         // success.
         context.setVariable("webadmin_extraction_root", payloadDir.getAbsolutePath());
         System.out.println(
            "WEBADMIN-PREP: ready - BL_PORT default="
               + context.getVariable("webadmin_port_default")
               + ", answers_filename="
               + answersFilename
               + ", license1="
               + loadedTitles[0]
               + ", license2="
               + loadedTitles[1]
         );
         // Set only after every check has passed, making this the single point at which
         // preparation counts as successful.
         context.setVariable("webadmin_prep_ok", Boolean.TRUE);
         return true;
      } catch (Exception e) {
         // `PrepFailure` messages are shown as-is, while other exceptions are prefixed with their
         // class name, e.g. "java.io.IOException: ...".
         String reason = e instanceof PrepFailure ? e.getMessage() : e.getClass().getName() + ": " + e.getMessage();
         System.out.println("WARNING: BridgeLink WebAdmin preparation failed - " + reason);
         Util.showWarningMessage(
            "BridgeLink WebAdmin\n\nBridgeLink WebAdmin was not installed because: "
               + reason
               + "\n\nThe BridgeLink installation itself is complete and unaffected.\n\nYou can install WebAdmin later by extracting the BridgeLink-WebAdmin*install.tar.gz file from the BridgeLink installation directory and running 'bash install.sh' in the extracted directory."
         );
         // Present only if failure came after the temp directory was made; earlier failures have
         // nothing to remove.
         if (stagingHolder[0] != null) {
            this.deleteTree(stagingHolder[0].toPath());
         }
         context.setVariable("webadmin_prep_ok", Boolean.FALSE);
         // Also clears installWebAdmin so later steps skip installing the add-on after a failed
         // preparation.
         context.setVariable("installWebAdmin", Boolean.FALSE);
         return true;
      }
   }

   /**
    * Deletes a tree bottom-up: files as they are visited, each directory after its contents. An
    * `IOException` from the walk is logged and not rethrown, so cleanup cannot mask the original
    * failure.
    */
   private void deleteTree(Path root) {
      try {
         Files.walkFileTree(root, new SimpleFileVisitor<Path>() {
            @Override
            public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) throws IOException {
               Files.deleteIfExists(file);
               return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult visitFileFailed(Path file, IOException exc) throws IOException {
               // Entries that could not be read are still deleted where possible, so they do not
               // stop the walk.
               Files.deleteIfExists(file);
               return FileVisitResult.CONTINUE;
            }

            @Override
            public FileVisitResult postVisitDirectory(Path dir, IOException exc) throws IOException {
               // Runs after the directory's contents are gone, which is what allows a non-empty
               // directory to be removed.
               Files.deleteIfExists(dir);
               return FileVisitResult.CONTINUE;
            }
         });
      } catch (IOException e) {
         System.out.println("WEBADMIN-PREP: could not remove staging directory " + root + ": " + e.getMessage());
      }
   }

   @Override
   protected Object evaluate(Object[] paramArrOfObject) throws Exception {
      InstallerContext context = (InstallerContext)paramArrOfObject[0];
      InstallAction component = (InstallAction)paramArrOfObject[1];
      return PrimitiveWrapper.wrap(this.eval(context, component));
   }
}
