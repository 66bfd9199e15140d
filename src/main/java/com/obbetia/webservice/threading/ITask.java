package com.obbetia.webservice.threading;

/** A unit of work run on a ThreadPool. */
public interface ITask {
	void execute();
}
