package com.c.data

/** What the server's init endpoint (and the init data shipped in assets/init.json) carries. */
data class InitData(
    val groups: List<StaticGroup> = emptyList(),
    val config: Map<String, String> = emptyMap(),
    val duration: Map<String, String> = emptyMap(),
    val txtDomains: List<String> = emptyList(),
    val lines: List<LineItem> = emptyList(),
    val dohs: List<Doh> = emptyList(),
)

/** A group of static (image/file) domains; [url] holds its candidate domains. */
data class StaticGroup(val id: String = "", val url: List<StaticGroupItem> = emptyList())

/** One static domain; `hy == 0` marks a preferred one. */
data class StaticGroupItem(val id: String = "", val domain: String = "", val hy: Int = 0)

data class StaticGroupList(val list: List<StaticGroup> = emptyList())

data class StaticDomainList(val list: List<StaticGroupItem> = emptyList())

data class DomainTxtList(val list: List<String> = emptyList())

/** An API line: the base URL that requests go to. */
data class LineItem(val id: String = "", val name: String = "", val url: String = "")

data class LineList(val list: List<LineItem> = emptyList())

/** A DNS-over-HTTPS resolver the user can pick. */
data class Doh(val id: String = "", val name: String = "", val url: String = "")
