package de.gardazo.swp2015.robots2.mqtt;

import static org.junit.Assert.assertTrue;

import io.moquette.broker.Server;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * A real Moquette broker on a free loopback port, started once for a test
 * class that talks MQTT.
 */
public class TestBroker extends ExternalResource {

	public String url;
	private final Server server = new Server();

	@Override
	protected void before() throws IOException {
		// Binding port 0 lets the system pick a free port; closing the socket leaves it for the
		// broker.
		int port = freePort();
		Properties properties = new Properties();
		properties.setProperty("host", "127.0.0.1");
		properties.setProperty("port", port + "");
		properties.setProperty("allow_anonymous", "true");
		properties.setProperty("persistence_enabled", "false");
		server.startServer(properties);
		// Tests read url, so it is set only once the server has started.
		url = "tcp://127.0.0.1:" + port;
	}

	@Override
	protected void after() {
		server.stopServer();
	}

	public static int freePort() throws IOException {
		try (ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	/**
	 * Waits until the condition holds, for at most five seconds, as messages
	 * arrive on another thread.
	 */
	public static void await(BooleanSupplier condition)
			throws InterruptedException {
		long deadline = System.currentTimeMillis() + 5000;
		while (!condition.getAsBoolean()) {
			// The condition is checked before the deadline, so one that holds in time never fails.
			assertTrue("timed out", System.currentTimeMillis() < deadline);
			// Poll every 20 ms.
			Thread.sleep(20);
		}
	}
}
