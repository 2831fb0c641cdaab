/*
 * Holds one row of the favorite table: favoriteId is the row key, quoteId is the quote it refers
 * to, and it also carries the author, category and text. Ints left unset stay 0 and strings stay
 * null.
 */
package com.jalnomex.CitateCelebre.database.entity;

public class CitatEntity {

	private int favoriteId;
	private int quoteId;
	private String authorName;
	private String category;
	private String content;
	
	public void setFavoriteId(int id){
		this.favoriteId = id;
	}
	
	public int getFavoriteId(){
		return this.favoriteId;
	}
	
	public void setQuoteId(int id){
		this.quoteId = id;
	}
	
	public int getQuoteId(){
		return this.quoteId;
	}
	
	public void setAuthorName(String author){
		this.authorName = author;
	}
	
	public String getAuthorName(){
		return this.authorName;
	}
	
	public void setCategory(String category){
		this.category = category;
	}
	
	public String getCategory(){
		return this.category;
	}
	
	public void setContent(String content){
		this.content = content;
	}
	
	public String getContent(){
		return this.content;
	}
}
