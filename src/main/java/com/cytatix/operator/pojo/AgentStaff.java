package com.cytatix.operator.pojo;

/**
 * The sales agent assigned to the company; no caller reads it yet.
 */
public class AgentStaff {
}
