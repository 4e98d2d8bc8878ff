// Stand-in for the Bukkit API, not the real game server: runs delayed tasks as ticks go by.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {

	private final List<Task> tasks = new ArrayList<Task>();
	private long tick;
	private int lastId;

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
		tasks.add(new Task(task, tick + Math.max(delay, 1)));
		return ++lastId;
	}

	/**
	 * Lets the given number of ticks go by, running each task in the tick it falls due.
	 */
	public void advance(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			List<Task> due = new ArrayList<Task>();
			tasks.removeIf(task -> task.due <= tick && due.add(task));
			for (Task task : due) task.runnable.run();
		}
	}

	private static class Task {
		final Runnable runnable;
		final long due;

		Task(Runnable runnable, long due) {
			this.runnable = runnable;
			this.due = due;
		}
	}
}
