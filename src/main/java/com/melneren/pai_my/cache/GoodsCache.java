/*
 * Keeps goods in one MapCache shared by the whole process, keyed by goods id. getGoods returns
 * null for an id that was never put.
 */
package com.melneren.pai_my.cache;

import com.melneren.pai_my.data.model.Comment;
import com.melneren.pai_my.data.model.GoodsData;

public class GoodsCache {
	private static MapCache<Long,GoodsData> goodsCache = new MapCache<Long,GoodsData>(500);
	private static MapCache<Long,Comment> commentCache = new MapCache<>(200);



	/**
	 * 获取商品
	 */
	public static GoodsData getGoods(long id){
		return goodsCache.get(id);
	}

	/**
	 * A later goods with the same id replaces the earlier one.
	 */
	public static void putGoods(GoodsData goods){
		goodsCache.put(goods.getId(), goods);
	}

}
