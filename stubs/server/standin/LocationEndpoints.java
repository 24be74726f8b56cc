// Stand-in backend: the map look-ups of the address page, answered from the seed's named spots
// ("places": name, province, city, district, township, street, number, lat, lng): the address and the
// spots near a position (directRegeo) and the spots whose text holds the typed words (inputtips).
package standin;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

class LocationEndpoints implements StandInServer.Endpoints {

    /** 逆地理编码的范围（米） */
    private static final int NEARBY_METERS = 1000;

    @Override
    public void register() {
        // 坐标 "经度,纬度" 处的地址（最近地点的省市区、街道门牌）与附近的地点，由近到远，distance 为米
        StandInServer.mw("/app/lbsApi/directRegeo.htm", request -> {
            String[] lngLat = request.params.optString("location").split(",");
            double lng;
            double lat;
            try {
                lng = Double.parseDouble(lngLat[0].trim());
                lat = Double.parseDouble(lngLat[1].trim());
            } catch (RuntimeException e) {
                throw new StandInServer.Fail("00100002", "坐标格式错误");
            }
            List<JSONObject> near = new ArrayList<>();
            JSONArray places = StandInServer.data().getJSONArray("places");
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                long meters = Math.round(QuickHomeEndpoints.distanceKm(lat, lng, place.getDouble("lat"), place.getDouble("lng")) * 1000);
                if (meters <= NEARBY_METERS) {
                    near.add(new JSONObject(place.toString()).put("distance", meters));
                }
            }
            near.sort((a, b) -> Long.compare(a.optLong("distance"), b.optLong("distance")));
            JSONObject nearest = near.isEmpty() ? new JSONObject() : near.get(0);
            JSONArray pois = new JSONArray();
            for (JSONObject place : near) {
                pois.put(new JSONObject().put("id", place.getString("id")).put("name", place.getString("name"))
                        .put("address", address(place)).put("location", location(place))
                        .put("distance", String.valueOf(place.getLong("distance"))));
            }
            JSONObject streetNumber = new JSONObject().put("street", nearest.optString("street"))
                    .put("number", nearest.optString("number"))
                    .put("location", nearest.has("lng") ? location(nearest) : "")
                    .put("distance", nearest.optString("distance"));
            JSONObject component = new JSONObject().put("province", nearest.optString("province"))
                    .put("city", nearest.optString("city")).put("district", nearest.optString("district"))
                    .put("township", nearest.optString("township")).put("streetNumber", streetNumber);
            JSONObject regeocode = new JSONObject()
                    .put("formatted_address", nearest.optString("province") + nearest.optString("district")
                            + nearest.optString("township") + nearest.optString("street") + nearest.optString("number"))
                    .put("addressComponent", component).put("pois", pois);
            return new JSONObject().put("status", "1").put("regeocode", regeocode);
        });
        // 输入提示：名称与地址含全部输入词的地点；citylimit 时只要该城市的，否则该城市的在前
        StandInServer.mw("/app/lbs/inputtips.htm", request -> {
            String city = request.params.optString("city");
            boolean cityLimit = request.params.optBoolean("citylimit");
            String[] words = request.params.optString("keywords").trim().split("\\s+");
            List<JSONObject> inCity = new ArrayList<>();
            List<JSONObject> others = new ArrayList<>();
            JSONArray places = StandInServer.data().getJSONArray("places");
            for (int i = 0; i < places.length(); i++) {
                JSONObject place = places.getJSONObject(i);
                String text = place.getString("province") + place.getString("city") + place.getString("district")
                        + address(place) + place.getString("name");
                boolean found = !words[0].isEmpty();
                for (String word : words) {
                    found = found && text.contains(word);
                }
                boolean sameCity = !city.isEmpty() && (city.equals(place.getString("city")) || city.equals(place.getString("province")));
                if (found && (sameCity || !cityLimit || city.isEmpty())) {
                    JSONObject tip = new JSONObject().put("id", place.getString("id")).put("name", place.getString("name"))
                            .put("district", place.getString("province") + place.getString("district"))
                            .put("address", address(place)).put("location", location(place));
                    (sameCity ? inCity : others).add(tip);
                }
            }
            inCity.addAll(others);
            return new JSONObject().put("status", "1").put("count", String.valueOf(inCity.size())).put("tips", new JSONArray(inCity));
        });
    }

    private static String address(JSONObject place) throws Exception {
        return place.getString("street") + place.getString("number");
    }

    /** "经度,纬度" */
    private static String location(JSONObject place) throws Exception {
        return place.getDouble("lng") + "," + place.getDouble("lat");
    }
}
