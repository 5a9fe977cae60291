package org.jalvirix.install4j.donate;

import com.install4j.api.context.WizardContext;
import com.install4j.runtime.installer.ConsoleContext;
import com.sun.net.httpserver.HttpServer;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/** The donation action and screen against a donation server on loopback. */
class DonationTest {
    @TempDir
    Path installDir;

    private HttpServer server;
    private String base;
    private final Queue<String> statuses = new ConcurrentLinkedQueue<>();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> pressed = Collections.synchronizedList(new ArrayList<>());
    private CountDownLatch detailsReleased = new CountDownLatch(0);
    private boolean createFails;

    @BeforeEach
    void startServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/fcgi/payment/", exchange -> {
            String call = exchange.getRequestURI().getPath().substring("/fcgi/payment/".length());
            requests.add(call + "?" + exchange.getRequestURI().getRawQuery());
            String body = null;
            try {
                if (call.equals("getDonationScreenDetails") && detailsReleased.await(10, TimeUnit.SECONDS)) {
                    body = "{\"enabled\":true}";
                } else if (call.equals("createDonation") && !createFails) {
                    body = "\"t1\"";
                } else if (call.equals("getStatus")) {
                    body = "\"" + statuses.remove() + "\"";
                }
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            byte[] bytes = body == null ? new byte[0] : body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(body == null ? 500 : 200, bytes.length == 0 ? -1 : bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/fcgi/";
    }

    @AfterEach
    void stopServer() {
        server.stop(0);
    }

    /** A context whose wizard records the buttons the screen presses. */
    private ConsoleContext context() {
        WizardContext wizard = (WizardContext) Proxy.newProxyInstance(WizardContext.class.getClassLoader(), new Class<?>[] {WizardContext.class}, (proxy, method, args) -> {
            if (method.getName().startsWith("press")) {
                pressed.add(method.getName());
            }
            return null;
        });
        ConsoleContext context = new ConsoleContext();
        context.setWizardContext(wizard);
        context.setInstallationDirectory(installDir.toFile());
        return context;
    }

    private static void join(String threadName) throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals(threadName)) {
                thread.join(10000);
            }
        }
    }

    @Test
    void detailsLoadInTheBackgroundAndTheServerIsKnownAtOnce() throws Exception {
        detailsReleased = new CountDownLatch(1);
        ConsoleContext context = context();
        DonateLoadDetailsAction action = new DonateLoadDetailsAction();
        action.setServerBase(base);
        assertTrue(action.install(context));
        assertEquals(base, context.getVariable("donateServerBase"));
        assertEquals(false, context.getVariable("donateEnabled"));
        detailsReleased.countDown();
        join("Async Loading");
        assertEquals(true, context.getVariable("donateEnabled"));
        assertEquals("{\"enabled\":true}", context.getVariable("donateDetails"));
        assertEquals("getDonationScreenDetails?en&setup", requests.get(0));
    }

    /** Runs the details action and, without waiting for it, the progress screen, as the installer does. */
    private void donate(String... answers) throws Exception {
        statuses.addAll(List.of(answers));
        ConsoleContext context = context();
        context.setCompilerVariable("id", "1234");
        context.setVariable("DONATE_AMOUNT", 5.0);
        context.setVariable("DONATE_CATEGORIES", new String[] {"general"});
        context.setVariable("DONATE_CURRENCY", "EUR");
        context.setVariable("DONATE_NOTE", "thanks");
        context.setVariable("DONATE_RECURRING", false);
        context.setVariable("DONATE_PROVIDER", "paypal");
        DonateLoadDetailsAction action = new DonateLoadDetailsAction();
        action.setServerBase(base);
        action.install(context);
        DonateInProgressScreen screen = new DonateInProgressScreen();
        screen.createComponent();
        screen.activated();
        join("Performing Donation");
        join("Async Loading");
    }

    @Test
    void doneStoresTheDonationUnderTheNextFreeNumber() throws Exception {
        Path cfg = Files.createDirectories(installDir.resolve("cfg"));
        Files.writeString(cfg.resolve("donation_0.json"), "{}");
        donate("PENDING", "DONE");
        assertEquals(List.of("pressNextButton"), pressed);
        String create = requests.stream().filter(r -> r.startsWith("createDonation?")).findFirst().orElseThrow();
        assertTrue(URLDecoder.decode(create, StandardCharsets.UTF_8).startsWith("createDonation?\"paypal\"&\"EUR\"&5.0&false&{"), create);
        assertEquals(2, requests.stream().filter(r -> r.equals("getStatus?%22t1%22")).count());
        String stored = Files.readString(cfg.resolve("donation_1.json"));
        assertTrue(stored.contains("\"amount\":5.0") && stored.contains("\"tid\":\"t1\"") && stored.contains("\"categories\":[\"general\"]"), stored);
    }

    @Test
    void canceledGoesOnWithoutStoring() throws Exception {
        donate("CANCELED");
        assertEquals(List.of("pressNextButton"), pressed);
        assertFalse(Files.exists(installDir.resolve("cfg")));
    }

    @Test
    void failedGoesBack() throws Exception {
        donate("FAILED");
        assertEquals(List.of("pressPreviousButton"), pressed);
        assertFalse(Files.exists(installDir.resolve("cfg")));
    }

    @Test
    void aServerErrorFallsBackAndGoesOn() throws Exception {
        createFails = true;
        donate();
        assertEquals(List.of("pressNextButton"), pressed);
        assertTrue(requests.stream().noneMatch(r -> r.startsWith("getStatus")));
    }
}
