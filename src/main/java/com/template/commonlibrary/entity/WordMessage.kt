package com.template.commonlibrary.entity

/** A text message in a conversation, from the employer or typed by the user. */
class WordMessage : BaseMessage()
