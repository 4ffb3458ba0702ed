/*
 * Expects an entry made from a template string to return that string, name its file from the
 * string's hash and take only string values.
 */
package com.fyber.inneractive.sdk.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TemplateCacheEntryTest
{
	@Test
	public void templateIsKeyedByItsStringAndTakesStringsOnly()
	{
		j entry = new j("<html>ad</html>");
		assertEquals("<html>ad</html>", entry.a());
		assertEquals("template_" + "<html>ad</html>".hashCode() + ".html", entry.b());
		assertEquals(entry.b(), entry.c());
		assertTrue(entry.d());
		assertEquals("cached", entry.a("cached"));
		entry.a((Object) "value");
		// Casting to Object picks the a(Object) overload, so an Integer reaches that overload and
		// must throw.
		assertThrows(ClassCastException.class, () -> entry.a((Object) 42));
	}
}
