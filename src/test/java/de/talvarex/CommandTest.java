package de.talvarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import de.talvarex.utils.Data;

import org.bukkit.entity.Player;
import org.junit.Test;

public class CommandTest extends PluginTest {

	@Test
	public void helpShowsThePlayerCommandsAndRefusesTheConsole() {
		Player steve = join("HelpSteve", false);
		List<String> page = cmd(steve, "/help");
		assertEquals(Data.prefix + "§7/ping", page.get(1));
		assertEquals(Data.prefix + "§7/msg <Spieler> <Nachricht>", page.get(6));
		assertEquals("/help", page.get(8));
		server.dispatch(server.getConsoleSender(), "/help");
		assertTrue(server.getConsoleSender().received.contains(Data.noPlayer));
	}
}
