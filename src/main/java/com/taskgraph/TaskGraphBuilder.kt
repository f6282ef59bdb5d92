package com.taskgraph

/**
 * The start-up task graph: tasks are added with a name and the names they depend on, then [run] runs each
 * once, every task after the tasks it depends on, in the order added otherwise. Several tasks may share a
 * name (""): nothing depends on those.
 */
class TaskGraphBuilder {
    class Task(val name: String, val dependsOn: List<String>, val body: Function0<*>)

    val tasks = ArrayList<Task>()

    /** The names of the tasks that have run, in the order they ran. */
    val done = ArrayList<String>()

    fun run() {
        val pending = ArrayList(tasks)
        while (pending.isNotEmpty()) {
            val next = pending.firstOrNull { task -> task.dependsOn.all { dep -> pending.none { it.name == dep } } }
                ?: throw IllegalStateException("start-up tasks depend on each other in a circle: ${pending.map { it.name }}")
            pending.remove(next)
            next.body.invoke()
            done.add(next.name)
        }
    }

    companion object {
        /** Adds [task] under [name], to run after the tasks named in [dependsOn]; [mask] marks the arguments given. */
        @JvmStatic
        fun addTask(builder: TaskGraphBuilder, name: String, dependsOn: List<String>?, task: Function0<*>, mask: Int) {
            builder.tasks.add(Task(name, dependsOn.orEmpty(), task))
        }

        /** Declares the graph with [declare] and runs it; the graph is handed back. */
        @JvmStatic
        fun launch(declare: Function1<TaskGraphBuilder, *>): TaskGraphBuilder =
            TaskGraphBuilder().also { declare.invoke(it); it.run() }
    }
}
