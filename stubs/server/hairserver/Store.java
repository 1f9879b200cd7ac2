/*
 * Stand-in for the app's server, not the real one: the one generic store of the local
 * replacement server (stubs/server). Kinds of JSON objects keyed by their id field, relations
 * between a user and a target, and a few small maps (sessions, tokens), all kept in one
 * JSON file that is written after each change and read at start.
 */
package hairserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class Store {

	final File file;
	/** kind -> name of its id field, e.g. question -> questionId. */
	final Map<String, String> idKeys;
	/** kind -> name of its creation time field (ms), e.g. question -> creationTime. */
	final Map<String, String> timeKeys;
	/** {nextId, kinds:{kind:[obj]}, rels:[{rel,from,to}], sessions:{}, tokens:{}} */
	JSONObject root;
	boolean dirty;

	Store(File file, Map<String, String> idKeys, Map<String, String> timeKeys, String seed)
			throws IOException {
		this.file = file;
		this.idKeys = idKeys;
		this.timeKeys = timeKeys;
		if (file.exists()) {
			root = JSON.parseObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
			return;
		}
		root = new JSONObject(true);
		root.put("nextId", 1000L);
		if (seed != null) {
			JSONObject s = JSON.parseObject(seed);
			long max = 0;
			for (String kind : s.keySet()) {
				if (kind.startsWith("_")) {
					continue;
				}
				if (kind.equals("rels")) {
					rels().addAll(s.getJSONArray(kind));
					continue;
				}
				for (Object o : s.getJSONArray(kind)) {
					JSONObject obj = (JSONObject) o;
					if (timeKey(kind) != null && !obj.containsKey(timeKey(kind))) {
						obj.put(timeKey(kind), System.currentTimeMillis());
					}
					kind(kind).add(obj);
					max = Math.max(max, id(kind, obj));
				}
			}
			root.put("nextId", Math.max(1000L, max + 1));
		}
		dirty = true;
		save();
	}

	String idKey(String kind) {
		String k = idKeys.get(kind);
		return k != null ? k : "id";
	}

	String timeKey(String kind) {
		return timeKeys.get(kind);
	}

	long id(String kind, JSONObject o) {
		return o.getLongValue(idKey(kind));
	}

	synchronized JSONArray kind(String kind) {
		JSONObject kinds = map("kinds");
		JSONArray a = kinds.getJSONArray(kind);
		if (a == null) {
			a = new JSONArray();
			kinds.put(kind, a);
		}
		return a;
	}

	/** A copy of the list of a kind, oldest first; the objects themselves are the stored ones. */
	synchronized List<JSONObject> all(String kind) {
		List<JSONObject> l = new ArrayList<JSONObject>();
		for (Object o : kind(kind)) {
			l.add((JSONObject) o);
		}
		return l;
	}

	synchronized JSONObject get(String kind, long id) {
		for (Object o : kind(kind)) {
			if (id != 0 && id(kind, (JSONObject) o) == id) {
				return (JSONObject) o;
			}
		}
		return null;
	}

	synchronized JSONObject add(String kind, JSONObject o) {
		long id = root.getLongValue("nextId");
		root.put("nextId", id + 1);
		o.put(idKey(kind), id);
		if (timeKey(kind) != null && !o.containsKey(timeKey(kind))) {
			o.put(timeKey(kind), System.currentTimeMillis());
		}
		kind(kind).add(o);
		dirty = true;
		return o;
	}

	synchronized boolean remove(String kind, long id) {
		for (Iterator<Object> it = kind(kind).iterator(); it.hasNext();) {
			if (id(kind, (JSONObject) it.next()) == id) {
				it.remove();
				dirty = true;
				return true;
			}
		}
		return false;
	}

	/** Marks a change made to a stored object in place. */
	synchronized void touch() {
		dirty = true;
	}

	synchronized JSONArray rels() {
		JSONArray a = root.getJSONArray("rels");
		if (a == null) {
			a = new JSONArray();
			root.put("rels", a);
		}
		return a;
	}

	synchronized boolean hasRel(String rel, long from, long to) {
		for (Object o : rels()) {
			JSONObject r = (JSONObject) o;
			if (rel.equals(r.getString("rel")) && r.getLongValue("from") == from
					&& r.getLongValue("to") == to) {
				return true;
			}
		}
		return false;
	}

	/** Adds or removes a relation; answers whether anything changed. */
	synchronized boolean setRel(String rel, long from, long to, boolean on) {
		if (on == hasRel(rel, from, to)) {
			return false;
		}
		if (on) {
			JSONObject r = new JSONObject(true);
			r.put("rel", rel);
			r.put("from", from);
			r.put("to", to);
			r.put("time", System.currentTimeMillis());
			rels().add(r);
		} else {
			for (Iterator<Object> it = rels().iterator(); it.hasNext();) {
				JSONObject r = (JSONObject) it.next();
				if (rel.equals(r.getString("rel")) && r.getLongValue("from") == from
						&& r.getLongValue("to") == to) {
					it.remove();
				}
			}
		}
		dirty = true;
		return true;
	}

	/** Ends (reverse: starts) of the relations from (reverse: to) one id, newest first. */
	synchronized List<Long> related(String rel, long id, boolean reverse) {
		List<Long> l = new ArrayList<Long>();
		for (Object o : rels()) {
			JSONObject r = (JSONObject) o;
			if (rel.equals(r.getString("rel")) && r.getLongValue(reverse ? "to" : "from") == id) {
				l.add(0, r.getLongValue(reverse ? "from" : "to"));
			}
		}
		return l;
	}

	synchronized JSONObject map(String name) {
		JSONObject m = root.getJSONObject(name);
		if (m == null) {
			m = new JSONObject(true);
			root.put(name, m);
		}
		return m;
	}

	synchronized void save() throws IOException {
		if (!dirty) {
			return;
		}
		File dir = file.getAbsoluteFile().getParentFile();
		dir.mkdirs();
		File tmp = new File(dir, file.getName() + ".tmp");
		Files.write(tmp.toPath(), JSON.toJSONString(root, SerializerFeature.PrettyFormat,
				SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8));
		Files.move(tmp.toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		dirty = false;
	}
}
