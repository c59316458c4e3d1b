// Stand-in for a network receipt printer (raw TCP, "port 9100" style): a loopback server that takes
// each connection's bytes as one print job and keeps them to be read. Start on its own with
// `java -cp "target/classes:$(cat target/classpath.txt)" com.cytatix.operator.stub.printer.NetworkPrinter 9100`
// (each job is then written to printer-job-<n>.bin in the working directory).
package com.cytatix.operator.stub.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public final class NetworkPrinter {

    private final ServerSocket server;
    private final List<byte[]> jobs = new ArrayList<>();
    private Consumer<byte[]> onJob = job -> { };

    /** A printer listening on 127.0.0.1 at port (0: any free port). */
    public NetworkPrinter(int port) throws IOException {
        server = new ServerSocket(port, 8, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(this::acceptJobs, "network-printer");
        accept.setDaemon(true);
        accept.start();
    }

    public int getPort() {
        return server.getLocalPort();
    }

    /** The bytes of each finished job (a closed connection), oldest first. */
    public synchronized List<byte[]> jobs() {
        return new ArrayList<>(jobs);
    }

    public void stop() throws IOException {
        server.close();
    }

    private void acceptJobs() {
        while (!server.isClosed()) {
            try {
                Socket client = server.accept();
                Thread reader = new Thread(() -> readJob(client), "network-printer-job");
                reader.setDaemon(true);
                reader.start();
            } catch (IOException closed) {
                return;
            }
        }
    }

    private void readJob(Socket client) {
        ByteArrayOutputStream job = new ByteArrayOutputStream();
        try (Socket c = client; InputStream in = c.getInputStream()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                job.write(buf, 0, n);
            }
        } catch (IOException dropped) {
            // the app reset the connection: what came so far is the job
        }
        if (job.size() == 0) return; // a probe that connected and left
        byte[] bytes = job.toByteArray();
        synchronized (this) {
            jobs.add(bytes);
        }
        onJob.accept(bytes);
    }

    public static void main(String[] args) throws Exception {
        NetworkPrinter printer = new NetworkPrinter(args.length > 0 ? Integer.parseInt(args[0]) : 9100);
        printer.onJob = job -> {
            try {
                Path file = Path.of("printer-job-" + printer.jobs().size() + ".bin");
                Files.write(file, job);
                System.out.println("printed " + job.length + " bytes to " + file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        };
        System.out.println("network printer on 127.0.0.1:" + printer.getPort());
        Thread.currentThread().join();
    }
}
