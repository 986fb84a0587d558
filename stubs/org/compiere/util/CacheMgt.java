// Stand-in for the host.
package org.compiere.util;

import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

import org.compiere.model.PO;

/**
 * Caches POs by class and ID, loading them outside any transaction.
 */
public class CacheMgt {
	private static final CacheMgt s_cache = new CacheMgt();
	private final Map<String, PO> m_cache = new ConcurrentHashMap<>();
	public static CacheMgt get() { return s_cache; }
	public int reset() { int count = m_cache.size(); m_cache.clear(); return count; }
	public <T extends PO> T get(Class<T> clazz, Properties ctx, int id) { return clazz.cast(m_cache.computeIfAbsent(clazz.getName() + id, k -> PO.newInstance(clazz, ctx, id, null))); }
}
