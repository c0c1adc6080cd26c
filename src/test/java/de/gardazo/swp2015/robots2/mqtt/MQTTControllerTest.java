/*
 * Tests the controller against an embedded broker. A subscriber's observers receive each message
 * as a (topic, payload) pair, and unsubscribing stops delivery. Without a broker, connect returns
 * null, while publish and subscribe return false.
 */
package de.gardazo.swp2015.robots2.mqtt;

import static de.gardazo.swp2015.robots2.mqtt.TestBroker.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javafx.util.Pair;

import org.junit.ClassRule;
import org.junit.Test;

public class MQTTControllerTest {

	@ClassRule
	public static final TestBroker broker = new TestBroker();

	@Test
	public void messagesReachSubscribersUntilUnsubscribe() throws Exception {
		MQTTController viewer = new MQTTController(broker.url, "viewer").connect();
		MQTTController robot = new MQTTController(broker.url, "robot").connect();
		assertNotNull(viewer);
		assertNotNull(robot);
		List<Object> received = new CopyOnWriteArrayList<>();
		// A CopyOnWriteArrayList is used because the observer adds from the message-arrival thread
		// while the test thread reads.
		viewer.addObserver((o, arg) -> received.add(arg));

		assertTrue(viewer.subscribe("test/a", 0));
		assertTrue(robot.publish("test/a", "hello", 0));
		await(() -> received.size() == 1);
		assertEquals(new Pair<>("test/a", "hello"), received.get(0));

		assertTrue(viewer.unsubscribe("test/a"));
		viewer.subscribe("test/b", 0);
		robot.publish("test/a", "unheard", 0);
		robot.publish("test/b", "heard", 0);
		await(() -> received.size() >= 2);
		// The exact list shows that "unheard", sent after unsubscribing from test/a, was not
		// delivered, while test/b still was.
		assertEquals(List.of(new Pair<>("test/a", "hello"),
				new Pair<>("test/b", "heard")), received);
		viewer.disconnect();
		robot.disconnect();
	}

	@Test
	public void failsWithoutBroker() throws Exception {
		// freePort returns a port that was free a moment ago, so no broker is expected to listen
		// there.
		String nobody = "tcp://127.0.0.1:" + TestBroker.freePort();
		assertNull(new MQTTController(nobody, "robot").connect());
		MQTTController unconnected = new MQTTController(nobody, "robot");
		assertFalse(unconnected.publish("test/a", "hello", 0));
		assertFalse(unconnected.subscribe("test/a", 0));
	}
}
