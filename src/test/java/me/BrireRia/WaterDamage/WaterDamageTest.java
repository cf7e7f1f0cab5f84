/*
 * Runs the scripted server scenario with standard output captured, then checks each player's
 * printed health and messages, and checks that a config file now exists under plugins/WaterDamage.
 */
package me.BrireRia.WaterDamage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.bukkit.Bukkit;
import org.junit.Test;

public class WaterDamageTest {

	@Test
	public void damagesPlayersInWaterUntilTheyQuitUnlessTheyBypass() throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out));
		Bukkit.main(null);
		assertEquals("steve: health 17.0, [§cThe water hurts!, §cThe water hurts!, §cThe water hurts!]\nalex: health 20.0, []\n", out.toString());
		assertTrue(new File("plugins/WaterDamage/config.yml").isFile());
	}
}
