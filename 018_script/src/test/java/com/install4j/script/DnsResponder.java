package com.install4j.script;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** A small DNS responder on loopback for the tests: TXT answers from a map, NXDOMAIN for other names; silent if given no map. */
final class DnsResponder implements AutoCloseable {
    private final DatagramSocket socket;
    private final Map<String, List<String>> txt;

    DnsResponder(Map<String, List<String>> txt) throws IOException {
        this.socket = new DatagramSocket(0, InetAddress.getLoopbackAddress());
        this.txt = txt;
        if (txt != null) {
            Thread thread = new Thread(this::serve);
            thread.setDaemon(true);
            thread.start();
        }
    }

    /** The value for the DNS server setting. */
    String server() {
        return "127.0.0.1:" + socket.getLocalPort();
    }

    private void serve() {
        byte[] buffer = new byte[512];
        while (!socket.isClosed()) {
            try {
                DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                socket.receive(packet);
                byte[] reply = reply(Arrays.copyOf(buffer, packet.getLength()));
                socket.send(new DatagramPacket(reply, reply.length, packet.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private byte[] reply(byte[] query) {
        StringBuilder name = new StringBuilder();
        int end = 12;
        while (query[end] != 0) {
            name.append(name.length() > 0 ? "." : "").append(new String(query, end + 1, query[end], StandardCharsets.US_ASCII));
            end += query[end] + 1;
        }
        end += 5;
        List<String> answers = txt.getOrDefault(name.toString().toLowerCase(), List.of());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(query, 0, 2);
        out.writeBytes(new byte[] {(byte) 0x81, (byte) (txt.containsKey(name.toString().toLowerCase()) ? 0x80 : 0x83), 0, 1, 0, (byte) answers.size(), 0, 0, 0, 0});
        out.write(query, 12, end - 12);
        for (String answer : answers) {
            byte[] text = answer.getBytes(StandardCharsets.UTF_8);
            out.writeBytes(new byte[] {(byte) 0xC0, 12, 0, 16, 0, 1, 0, 0, 0, 60, 0, (byte) (text.length + 1), (byte) text.length});
            out.writeBytes(text);
        }
        return out.toByteArray();
    }

    @Override
    public void close() {
        socket.close();
    }
}
