// Stand-in for a network receipt printer (raw TCP, "port 9100" style): a loopback server that takes
// each connection's bytes as one print job and keeps them to be read. Start on its own with
// `java -cp "target/classes:$(cat target/classpath.txt)" com.cytatix.operator.stub.printer.NetworkPrinter 9100`
// (each job is then written to printer-job-<n>.bin in the working directory). NetworkPrinter.lpr(515)
// (or `... NetworkPrinter lpr 515`) is the same printer as a line printer daemon (RFC 1179): it
// takes "receive a printer job" with its control file and data file and keeps each data file as a job.
package com.cytatix.operator.stub.printer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
    private final boolean lpr;
    private final List<byte[]> jobs = new ArrayList<>();
    private Consumer<byte[]> onJob = job -> { };

    /** A printer listening on 127.0.0.1 at port (0: any free port). */
    public NetworkPrinter(int port) throws IOException {
        this(port, false);
    }

    /** A line printer daemon on 127.0.0.1 at port (515 is LPR's own port). */
    public static NetworkPrinter lpr(int port) throws IOException {
        return new NetworkPrinter(port, true);
    }

    private NetworkPrinter(int port, boolean lpr) throws IOException {
        this.lpr = lpr;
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
                Thread reader = new Thread(() -> {
                    if (lpr) readLprJobs(client);
                    else readJob(client);
                }, "network-printer-job");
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
        keep(job.toByteArray());
    }

    /**
     * RFC 1179: command 02 "receive a printer job" names the queue; its subcommands 02 (control
     * file) and 03 (data file) each give "count name", then count bytes and a NUL; 01 aborts the
     * job. Every command is acknowledged with a zero byte. A data file is a job once its count of
     * bytes is in (a client that waits for the connection to close before its NUL is not waited for).
     */
    private void readLprJobs(Socket client) {
        try (Socket c = client; InputStream in = c.getInputStream(); OutputStream out = c.getOutputStream()) {
            int command = in.read();
            if (command != 2) return; // a probe, or a command other than receiving a job
            line(in); // the queue
            out.write(0);
            for (int sub; (sub = in.read()) > 0; ) {
                if (sub == 1) { // abort the job
                    out.write(0);
                    continue;
                }
                String[] header = line(in).split(" ", 2);
                int count = Integer.parseInt(header[0].trim());
                out.write(0);
                byte[] file = in.readNBytes(count);
                if (file.length < count) return;
                if (sub == 3) keep(file);
                if (in.read() != 0) return; // the file's closing NUL
                out.write(0);
            }
        } catch (IOException | RuntimeException dropped) {
            // the client went away or sent what is no LPR job: what was whole is kept
        }
    }

    private static String line(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int b; (b = in.read()) != '\n'; ) {
            if (b < 0) throw new IOException("end of stream in a command line");
            line.write(b);
        }
        return line.toString(java.nio.charset.StandardCharsets.US_ASCII);
    }

    private void keep(byte[] bytes) {
        synchronized (this) {
            jobs.add(bytes);
        }
        onJob.accept(bytes);
    }

    public static void main(String[] args) throws Exception {
        boolean lpr = args.length > 0 && args[0].equals("lpr");
        int port = args.length > (lpr ? 1 : 0) ? Integer.parseInt(args[lpr ? 1 : 0]) : lpr ? 515 : 9100;
        NetworkPrinter printer = new NetworkPrinter(port, lpr);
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
