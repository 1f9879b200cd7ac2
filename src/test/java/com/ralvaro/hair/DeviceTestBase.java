package com.ralvaro.hair;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import java.io.File;

/**
 * What each test starts with: the phone (Device) over a new server store in the test's own
 * folder, closed when the test ends. A subclass's own @Before runs after this one's.
 */
public abstract class DeviceTestBase {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	protected Device device;

	@Before
	public void startDevice() throws Exception {
		device = new Device(new File(folder.getRoot(), "store.json"));
	}

	@After
	public void closeDevice() {
		device.close();
	}
}
